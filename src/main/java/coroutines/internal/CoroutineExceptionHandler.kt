package coroutines.internal

import coroutines.context.ContextScopeFactory
import java.lang.reflect.InvocationTargetException

public interface CoroutineExceptionHandler : ContextScopeFactory.Element {
    
    /**
     * Companion object serves as the key for finding this element in a context.
     */
    public companion object Key : ContextScopeFactory.Key<CoroutineExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: ContextScopeFactory, exception: Throwable)
}
