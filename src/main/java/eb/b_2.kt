package eb

/**
 * A callable member; e_2 overrides isSuspend.
 */
interface b_2<out R> {
    val isSuspend: Boolean
}
