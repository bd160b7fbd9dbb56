package coroutines.internal

import function.IntCallback

/** A value to resume with, and the call that gets the cause if the resume is cancelled instead. */
class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: IntCallback) {
    override fun toString(): String = "CompletedWithCancellation[$result]"
}
