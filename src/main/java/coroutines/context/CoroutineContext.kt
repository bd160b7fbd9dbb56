package coroutines.context

/**
 * A context made of elements, each found by its key.
 */
interface CoroutineContext {
    interface Element : CoroutineContext

    interface Key<E : Element>
}
