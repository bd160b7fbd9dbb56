package com.fenrolia.chat.ios.ad.view

import com.anythink.core.api.ATShakeViewListener

/** Shake listener of the full-screen native ad: nothing to do when the shake view goes away. */
class NativeFullShakeListener : ATShakeViewListener {
    override fun onDismiss() {
    }
}
