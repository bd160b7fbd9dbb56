package function

/**
 * A call that takes one argument.
 */
fun interface IntCallback {
    operator fun invoke(receiver: Any?): Any
}
