/*
 * Dialog that cannot be cancelled and shows the loading layout in the Default style, so neither
 * the back key nor a touch outside closes it.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import com.fenrolia.chat.ios.R

class LoadingDialog : Dialog {

    var innerDialog: LoadingDialog? = null

    constructor(context: Context) : super(context, R.style.Default) {
        setCancelable(false)
        setContentView(R.layout.loading_view)
    }
}
