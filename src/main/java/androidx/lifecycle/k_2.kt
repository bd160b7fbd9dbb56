package androidx.lifecycle

import com.anythink.core.api.ATShakeViewListener

/** Shake listener of the full-screen native ad: nothing to do when the shake view goes away. */
class k_2 : ATShakeViewListener {
    override fun onDismiss() {
    }
}
