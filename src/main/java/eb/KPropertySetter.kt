package eb

/**
 * Result type is always sa.Unit, whatever V is.
 */
interface KPropertySetter<out V> : KFunction<sa.Unit>
