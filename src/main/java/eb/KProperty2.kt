/*
 * A property whose value V is read from two receivers, of types D and E.
 */
package eb

interface KProperty2<in D, in E, out V> : KProperty<V>,
    ab.Function2<D, E, @UnsafeVariance V> {

    public val getter: Getter<D, E, V>

    public fun getDelegate(first: D, second: E): Any?

    public interface Getter<in D, in E, out V> : KProperty.Getter<V>, ab.Function2<D, E, @UnsafeVariance V>
}
