package ab

/**
 * A call that takes one argument.
 */
interface Function1<in P1, out R> {
    operator fun invoke(p1: P1): R
}
