package com.fenrolia.chat.ios.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.analytics.Prefs
import app.startup.initUuid
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.view.activity.PrivacyActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The launcher: sets up the device id and analytics identity, then opens the privacy consent
 * until it is given, else the main screen with the request code a notification tap forwarded
 * (the main screen offers the notification prompt by default).
 */
class LaunchActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            initUuid(Ref.ObjectRef(), this@LaunchActivity)
            val next = if (Prefs.get(false, "AGREE_PRIVACY_AGREEMENT")) {
                Intent(this@LaunchActivity, MainActivity::class.java)
                    .putExtra("REQUEST_CODE", intent.getIntExtra("REQUEST_CODE", -1))
            } else {
                Intent(this@LaunchActivity, PrivacyActivity::class.java)
            }
            startActivity(next)
            finish()
        }
    }
}
