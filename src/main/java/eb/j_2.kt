package eb

/**
 * A property; a_2 is its getter.
 */
interface j_2<out V> {
    interface a_2<out V>
}
