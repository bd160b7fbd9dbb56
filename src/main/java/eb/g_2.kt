package eb

interface g_2<out V> : k_2<V>, j_2<V> {

    public val setter: a_2<V>

    public interface a_2<out V> : f_2<V>, ab.Function1<@UnsafeVariance V, sa.Unit>
}
