/*
 * A context element that receives exceptions for a coroutine context, found through its companion
 * Key. handleException may throw the declared reflection exceptions.
 */
package coroutines.internal

import coroutines.context.CoroutineContext
import java.lang.reflect.InvocationTargetException

public interface CoroutineExceptionHandler : CoroutineContext.Element {
    
    public companion object Key : CoroutineContext.Key<CoroutineExceptionHandler>

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    public fun handleException(context: CoroutineContext, exception: Throwable)
}
