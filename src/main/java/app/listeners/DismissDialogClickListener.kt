/*
 * Closes the clicked dialog when it is non-null and always reports the dialog and button index for
 * tracking.
 */
package app.listeners

import android.content.DialogInterface
import cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper

class DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        dialog?.dismiss()
        ThinkingDataAutoTrackHelper.trackDialog(dialog, which)
    }
}
