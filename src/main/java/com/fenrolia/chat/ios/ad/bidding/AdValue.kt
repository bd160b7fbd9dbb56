package com.fenrolia.chat.ios.ad.bidding

/** The value of one impression of an ad, in micros of a US dollar; value / 1000 is the eCPM in USD. */
data class AdValue(val value: Long)
