package coroutines.internal

/** The event loop of the current thread, made on first use. */
object ThreadLocalEventLoop {
    private val loops = ThreadLocal<EventLoop>()

    val eventLoop: EventLoop
        get() = loops.get() ?: EventLoop().also { loops.set(it) }
}

/**
 * A thread's queue of unconfined resumes. While a resume runs in place the loop counts as active,
 * and resumes started meanwhile are queued and run one by one by [processUnconfinedEvent].
 */
class EventLoop {
    private var useCount = 0L
    private val unconfinedQueue = ArrayDeque<Runnable>()

    /** True while an unconfined resume runs on this thread. */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    /** Marks a resume running on this thread (unconfined by default, as [decrementUseCount]). */
    fun incrementUseCount(unconfined: Boolean = true) {
        useCount += delta(unconfined)
    }

    /** Ends what [incrementUseCount] marked; the defaults pair up. */
    fun decrementUseCount(unconfined: Boolean = true) {
        useCount -= delta(unconfined)
    }

    /** Queues [task] to run after the resume in progress. */
    fun dispatchUnconfined(task: Runnable) {
        unconfinedQueue.addLast(task)
    }

    /** Runs the first queued task; false when the queue is empty. */
    fun processUnconfinedEvent(): Boolean {
        val task = unconfinedQueue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    private fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}
