package com.fenrolia.chat.ios.view.activity

/**
 * Whether the web client page last reported a logged-in user.
 */
object WebLoginState {
    @JvmStatic
    var isLogin: Boolean = false
}
