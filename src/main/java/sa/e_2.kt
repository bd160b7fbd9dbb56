package sa

/**
 * The result of a call that gives nothing back.
 */
object e_2
