/*
 * Mutable property without a receiver, whose setter takes a V and returns sa.Unit.
 */
package eb

interface KMutableProperty0<out V> : KProperty0<V>, KProperty<V> {

    public val setter: Setter<V>

    public interface Setter<out V> : KPropertySetter<V>, ab.Function1<@UnsafeVariance V, sa.Unit>
}
