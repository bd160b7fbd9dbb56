/*
 * A property of two receivers, D and E, that its setter can also change.
 */
package eb

interface KMutableProperty2<in D, in E, out V> : KProperty2<D, E, V>, KProperty<V> {

    public val setter: Setter<D, E, V>

    public interface Setter<in D, in E, out V> : KPropertySetter<V>, ab.Function3<D, E, @UnsafeVariance V, sa.Unit>
}
