package eb

interface m_2<in D, in E, out V> : j_2<V>,
    ab.Function2<D, E, @UnsafeVariance V> {

    public val getter: a_2<D, E, V>

    /**
     * Needs both receivers, D then E, in that order.
     */
    public fun getDelegate(first: D, second: E): Any?

    public interface a_2<in D, in E, out V> : j_2.a_2<V>, ab.Function2<D, E, @UnsafeVariance V>
}
