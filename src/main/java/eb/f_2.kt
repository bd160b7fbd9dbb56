package eb

/**
 * Result type is always sa.e_2, whatever V is.
 */
interface f_2<out V> : e_2<sa.e_2>
