package app.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the small dialogs (unlock, choice, file options): a DialogFragment whose subclasses
 * build their own view in onCreateView. A plain dialog, so only its own buttons, Back and (when
 * allowed) a touch outside close it.
 */
open class BaseFragment : DialogFragment()
