package eb

/**
 * Result type is always sa.Unit, whatever V is.
 */
interface f_2<out V> : e_2<sa.Unit>
