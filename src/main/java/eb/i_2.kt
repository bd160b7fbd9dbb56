package eb

interface i_2<in D, in E, out V> : m_2<D, E, V>, j_2<V> {

    public val setter: a_2<D, E, V>

    /**
     * Setter takes both receivers, D then E, and the new V.
     */
    public interface a_2<in D, in E, out V> : f_2<V>, ab.Function3<D, E, @UnsafeVariance V, sa.Unit>
}
