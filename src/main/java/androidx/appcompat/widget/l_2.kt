package androidx.appcompat.widget

import android.content.Context

/**
 * The application Context for code that has none at hand (n).
 */
object l_2 {
    @JvmField
    var n: Context? = null
}
