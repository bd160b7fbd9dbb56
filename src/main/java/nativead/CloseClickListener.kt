package nativead

import android.view.View

/** Click listener of the full-screen native ad's close text while its countdown runs: the tap is ignored. */
class CloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
