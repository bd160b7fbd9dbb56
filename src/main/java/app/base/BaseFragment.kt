package app.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * Base of the small dialogs (unlock, choice, file options): a DialogFragment without a title bar
 * whose subclasses build their own view in onCreateView. A plain dialog, so only its own buttons,
 * Back and (when allowed) a touch outside close it.
 */
open class BaseFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }
}
