package sa

/**
 * Marks a function whose result is R.
 */
interface a_2<out R>
