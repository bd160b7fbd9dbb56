/*
 * Has no layout of its own. onCreate picks a target activity, passes the REQUEST_CODE extra on to
 * it, starts it in a cleared task and finishes at once.
 */
package com.fenrolia.chat.ios.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.view.LaunchActivity
import app.activity.ActivityStack

// Routes to MainActivity if it is running, otherwise to LaunchActivity
class TempActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val i =
            if (ActivityStack.hasMainActivity())
                Intent(
                    this,
                    MainActivity::class.java
                )
            else
                Intent(
                    this,
                    LaunchActivity::class.java
                ).apply {
                    // Only the LaunchActivity route is tagged with the type extra; MainActivity
                    // gets just the request code.
                    putExtra(
                        "type",
                        "NOTICATION"
                    )
                }
        // Passes on the incoming code, or -1 when the launching intent carries none.
        i.putExtra(
            "REQUEST_CODE",
            intent.getIntExtra(
                "REQUEST_CODE", -1
            )
        )
        // NEW_TASK combined with CLEAR_TASK wipes the target's existing task first, so the started
        // activity becomes the root of its task.
        i.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK
                .or(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
        )
        startActivity(i)
        // Finishing right away keeps this pass-through screen out of the back stack.
        finish()
    }
}
