package eb

interface l_2<in T, out V> : j_2<V>, ab.Function1<T, @UnsafeVariance V> {

    public val getter: a_2<T, V>

    /**
     * Takes a receiver of type T; the result may be null.
     */
    public fun getDelegate(receiver: T): Any?

    public interface a_2<in T, out V> : j_2.a_2<V>, ab.Function1<T, @UnsafeVariance V>
}
