// Stand-in for the ThinkingData auto-track hooks (cn.thinkingdata.android.aop.ThinkingDataAutoTrackHelper) that its
// build plugin injects into click handlers: records the calls in memory and logs them.
package cn.thinkingdata.android.aop

import android.content.DialogInterface
import android.util.Log
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

/** Auto-track hooks for clicks, dialog buttons and tab selection. */
object ThinkingDataAutoTrackHelper {
    private const val TAG = "ThinkingDataStub"

    /** One recorded hook call: the hook and what it was given. */
    data class Call(val method: String, val target: Any?, val detail: Any?)

    /** Hook calls made so far, in order (tests read it). */
    @JvmField
    val calls = CopyOnWriteArrayList<Call>()

    /** A view was clicked. */
    @JvmStatic
    fun trackViewOnClick(view: View?) {
        record("trackViewOnClick", view, view?.id)
    }

    /** A dialog button was clicked. */
    @JvmStatic
    fun trackDialog(dialog: DialogInterface?, which: Int) {
        record("trackDialog", dialog, which)
    }

    /** A tab was selected. */
    @JvmStatic
    fun trackTabLayoutSelected(listener: Any?, tab: Any?) {
        record("trackTabLayoutSelected", listener, tab)
    }

    private fun record(method: String, target: Any?, detail: Any?) {
        calls.add(Call(method, target, detail))
        Log.i(TAG, "$method ${target?.javaClass?.simpleName} $detail")
    }
}
