package coroutines.dispatch

import coroutines.internal.CompletedExceptionally
import coroutines.internal.CompletedWithCancellation
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation resumed through [dispatcher]: the state to resume with waits in [state] until the
 * dispatcher runs this task, which hands it to [continuation].
 */
class DispatchedContinuation<T>(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val continuation: Continuation<T>
) : Continuation<T>, Runnable {
    /** The state [run] resumes with: a value, a [CompletedWithCancellation] or a [CompletedExceptionally]. */
    @JvmField
    var state: Any? = null

    /** 0 resumes as it is; 1 is cancellable: an inactive job turns the resume into its cancellation. */
    @JvmField
    var resumeMode: Int = 0

    override val context: CoroutineContext
        get() = continuation.context

    /** The count of thread context elements of [context], for [updateThreadContext]. */
    val countOrElement: Any
        get() = threadContextElements(context)

    /** Resumes [continuation] with [result], through the dispatcher when it asks for a dispatch. */
    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            val exception = result.exceptionOrNull()
            state = if (exception == null) result.getOrNull() else CompletedExceptionally(false, exception)
            resumeMode = 0
            dispatcher.dispatch(context, this)
        } else {
            continuation.resumeWith(result)
        }
    }

    /** Resumes [continuation] with the stored [state], with this context's thread elements installed. */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val taken = state
        state = null
        val job = if (resumeMode == 1) context[Job] else null
        if (job != null && !job.isActive) {
            @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
            val cause = job.getCancellationException()
            cancelCompletedResult(taken, cause)
            continuation.resumeWith(Result.failure(cause))
            return
        }
        val oldValue = updateThreadContext(context, countOrElement)
        try {
            when (taken) {
                is CompletedExceptionally -> continuation.resumeWith(Result.failure(taken.cause))
                is CompletedWithCancellation -> continuation.resumeWith(Result.success(taken.result as T))
                else -> continuation.resumeWith(Result.success(taken as T))
            }
        } finally {
            restoreThreadContext(context, oldValue)
        }
    }

    /** A cancelled resume: a value that came with an onCancellation call gets that call with [cause]. */
    fun cancelCompletedResult(takenState: Any?, cause: Throwable) {
        if (takenState is CompletedWithCancellation) {
            takenState.onCancellation.invoke(cause)
        }
    }

    /**
     * An exception thrown while resuming: it goes to the context's CoroutineExceptionHandler, or is
     * thrown when the context has none.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) exception.addSuppressed(finallyException)
        val reason = IllegalStateException(
            "Fatal exception while resuming $continuation",
            exception ?: finallyException
        )
        val handler = context[CoroutineExceptionHandler] ?: throw reason
        handler.handleException(context, reason)
    }
}
