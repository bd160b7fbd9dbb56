/*
 * A property whose value V is read from a receiver of type T.
 */
package eb

interface KProperty1<in T, out V> : KProperty<V>, ab.Function1<T, @UnsafeVariance V> {

    public val getter: Getter<T, V>

    public fun getDelegate(receiver: T): Any?

    public interface Getter<in T, out V> : KProperty.Getter<V>, ab.Function1<T, @UnsafeVariance V>
}
