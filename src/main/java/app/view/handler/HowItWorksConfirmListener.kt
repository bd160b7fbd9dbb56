package app.view.handler

import android.content.DialogInterface

/** The confirm button of the web client's "how it works" dialog: closes it. */
class HowItWorksConfirmListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
