/*
 * Dialog button listener that closes the dialog when it is non-null, then passes the dialog and
 * button to ThinkingData tracking.
 */
package app.media

import android.content.DialogInterface
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

class DismissClickListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        ThinkingDataAutoTrackHelper.trackDialog(dialog,which)
    }
}
