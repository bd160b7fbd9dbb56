package eb

interface h_2<in T, out V> : l_2<T, V>, j_2<V> {

    public val setter: a_2<T, V>

    /**
     * Setter takes the receiver T and the new V.
     */
    public interface a_2<in T, out V> : f_2<V>, ab.Function2<T, @UnsafeVariance V, sa.Unit>
}
