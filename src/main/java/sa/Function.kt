package sa

/**
 * Marks a function whose result is R.
 */
interface Function<out R>
