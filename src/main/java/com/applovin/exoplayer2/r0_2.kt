package com.applovin.exoplayer2

import app.analytics.AppLogger
import app.config.AdConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Completion of the activation that a change of the web-view config key triggers: the config is
 * read again on its next use.
 */
class r0_2(@JvmField val type: Int) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            AdConfig.update()
        }
        AppLogger.log("web view config activated: ${task.isSuccessful}")
    }
}
