/*
 * A one-receiver property that its setter can also change.
 */
package eb

interface KMutableProperty1<in T, out V> : KProperty1<T, V>, KProperty<V> {

    public val setter: Setter<T, V>

    public interface Setter<in T, out V> : KPropertySetter<V>, ab.Function2<T, @UnsafeVariance V, sa.Unit>
}
