package ab

/**
 * A call that takes nothing and gives R.
 */
interface ActionCallback<out R> {
    operator fun invoke(): R
}

typealias a_2<R> = ActionCallback<R>
