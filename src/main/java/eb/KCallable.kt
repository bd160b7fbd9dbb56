package eb

/**
 * A callable member; KFunction overrides isSuspend.
 */
interface KCallable<out R> {
    val isSuspend: Boolean
}
