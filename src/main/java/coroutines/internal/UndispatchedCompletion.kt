package coroutines.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A completion that was started undispatched and restores the thread context itself: it keeps the
 * state saved here and tells, on clearing, whether the caller must restore it.
 */
interface UndispatchedCompletion {
    fun saveThreadContext(context: CoroutineContext, oldValue: Any?)

    /** True when the caller restores the thread context itself. */
    fun clearThreadContext(): Boolean
}

/**
 * Finds the [UndispatchedCompletion] among the callers of [delegate] and saves [oldValue] on it;
 * null when there is none.
 */
fun updateUndispatchedCompletion(delegate: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCompletion? {
    var frame: CoroutineStackFrame? = delegate as? CoroutineStackFrame
    while (frame != null) {
        if (frame is UndispatchedCompletion) {
            frame.saveThreadContext(context, oldValue)
            return frame
        }
        frame = frame.callerFrame
    }
    return null
}
