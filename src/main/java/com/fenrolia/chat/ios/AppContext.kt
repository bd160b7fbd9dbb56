package com.fenrolia.chat.ios

import android.content.Context

/**
 * The application Context for code that has none at hand.
 */
object AppContext {
    @JvmField
    var context: Context? = null
}
