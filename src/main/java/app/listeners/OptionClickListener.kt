/*
 * Runs one of four click actions, picked by the action code, each casting host to its expected
 * type. It can open the agreement screen, show a single-button help dialog, report choice 2 to the
 * message fragment, or share the current media item through a chooser. Click tracking follows
 * every branch.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper
import com.fenrolia.chat.ios.MainActivity
import com.fenrolia.chat.ios.R
import com.fenrolia.chat.ios.view.activity.AgreementActivity
import com.fenrolia.chat.ios.view.activity.DirectMessageActivity
import app.dialog.AlertDialogs
import app.analytics.AppLogger
import app.analytics.FileNames
import app.popup.MessageFragment
import app.media.MediaDetailFragment

// Click handler shared by several screens; [action] picks the branch for the given host.
class OptionClickListener(val host:Any, val action:Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(action){
            0->{
                val context = host as MainActivity
                val intent = Intent(context, AgreementActivity::class.java)
                context.startActivity(intent)
            }
            1->{
                val context = host as DirectMessageActivity
                // The dialog has one confirm button, can be dismissed with Back, and hands the
                // confirm tap to DirectMessageActivity.ConfirmListener.
                val builder = AlertDialogs.Builder(context)
                builder.title = context.getString(R.string.status_use_function_title)
                builder.message = context.getString(R.string.status_use_function_content)
                builder.singleButton()
                builder.cancelable = true
                builder.positiveText = context.getString(R.string.common_confirm)
                builder.positiveListener = DirectMessageActivity.ConfirmListener()
                builder.create().show()
            }
            2->{
                val context = host as MessageFragment
                // The sibling listeners report 1 and 3 to the same callback, so the number tells
                // the fragment which option was tapped; a null callback drops the click.
                context.onSelected?.invoke(2)
            }
            else->{
                val context = host as MediaDetailFragment
                // Nothing is shared when the media bean or its uri is null.
                context.mediaBean?.let { mediaBean ->
                    mediaBean.uri?.let {
                        // A saved copy's uri is its bare path: it is shared through the FileProvider.
                        val uri=if (Uri.parse(it).scheme == null) FileNames.toUri(it) else Uri.parse(it)
                        // The resolved uri is logged, so the FileProvider and the content-uri
                        // cases can be told apart.
                        AppLogger.d("uri $uri")
                        val share = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, uri)
                            type = "*/*" // Accept any MIME type
                        }
                        // A chooser is forced, so the user picks a target app on each share
                        // instead of a remembered default.
                        val shareIntent = Intent.createChooser(share, "share")
                        context.startActivity(shareIntent)
                    }

                }
            }
        }
        ThinkingDataAutoTrackHelper.trackViewOnClick(v)
    }

}
