package eb

interface k_2<out V> : j_2<V>, ab.ActionCallback<@UnsafeVariance V> {

    /**
     * getter is both a j_2.a_2 and an ab.ActionCallback of V.
     */
    public val getter: a_2<V>

    public val delegate: Any?

    public interface a_2<out V> : j_2.a_2<V>, ab.ActionCallback<V>
}
