package coroutines.context

/** A continuation: the Kotlin coroutine [kotlin.coroutines.Continuation] under the name merged code uses. */
typealias Continuation2<T> = kotlin.coroutines.Continuation<T>
