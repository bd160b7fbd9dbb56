package ab

/**
 * A call that takes nothing and gives R.
 */
interface ActionCallback<out R> {
    operator fun invoke(): R
}
