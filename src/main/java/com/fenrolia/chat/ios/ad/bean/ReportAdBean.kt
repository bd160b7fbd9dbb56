package com.fenrolia.chat.ios.ad.bean

/** The facts of one ad sent with each ad analytics event, under the report's field names. */
data class ReportAdBean(
    val network_firm_id: String?,
    val network_placement_id: String?,
    val adsource_price: Double?,
    val country: String?,
    val adunit_id: String?,
    val adunit_format: String?,
    val mediation: String?,
)
