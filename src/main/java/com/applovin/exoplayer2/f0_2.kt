package com.applovin.exoplayer2

import app.analytics.DynamicPropertyTracker
import cn.thinkingdata.android.ThinkingAnalyticsSDK

/** Dynamic super properties tracker picked by [kind]: 2 is the web client login flag ("whatsweb_login"). */
class f0_2(kind: Int) : ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker by DynamicPropertyTracker(
    when (kind) {
        2 -> "whatsweb_login"
        else -> throw IllegalArgumentException("No dynamic property of kind $kind")
    }
)
