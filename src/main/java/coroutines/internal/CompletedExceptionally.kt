package coroutines.internal

/** The state of a computation that ended with [cause]; [handled] once the failure was dealt with. */
class CompletedExceptionally(@JvmField val handled: Boolean, @JvmField val cause: Throwable) {
    override fun toString(): String = "CompletedExceptionally[$cause]"
}
