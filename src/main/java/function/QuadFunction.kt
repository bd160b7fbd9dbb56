package function

/**
 * A call that takes four arguments.
 */
fun interface QuadFunction {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
