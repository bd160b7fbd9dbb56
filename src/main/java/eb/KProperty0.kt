package eb

interface KProperty0<out V> : KProperty<V>, ab.ActionCallback<@UnsafeVariance V> {

    /**
     * getter is both a KProperty.Getter and an ab.ActionCallback of V.
     */
    public val getter: Getter<V>

    public val delegate: Any?

    public interface Getter<out V> : KProperty.Getter<V>, ab.ActionCallback<V>
}
