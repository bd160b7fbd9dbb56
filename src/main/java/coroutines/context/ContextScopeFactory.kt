package coroutines.context

/**
 * A context made of elements, each found by its key.
 */
interface ContextScopeFactory {
    interface Element : ContextScopeFactory

    interface Key<E : Element>
}
