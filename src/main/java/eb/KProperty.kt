package eb

/**
 * A property; Getter is its getter.
 */
interface KProperty<out V> {
    interface Getter<out V>
}
