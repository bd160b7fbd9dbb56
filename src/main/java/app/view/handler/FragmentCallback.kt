package app.view.handler

import com.fenrolia.chat.ios.view.activity.WhatsWebActivity

/** The display mode chosen in ChoiceFragment from the web client's more menu: kept as the current mode. */
class FragmentCallback(private val activity: WhatsWebActivity) : (Int) -> Unit {

    override fun invoke(mode: Int) {
        activity.currentMode = mode
    }
}
