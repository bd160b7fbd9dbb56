package sa

/**
 * The result of a call that gives nothing back.
 */
object Unit
