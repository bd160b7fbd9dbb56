package coroutines.internal

/** A coroutine's job (kotlinx.coroutines.Job), found in a context under its key. */
typealias Job = kotlinx.coroutines.Job
