package coroutines.internal

/** A value to resume with, and the call that gets the cause if the resume is cancelled instead. */
class CompletedWithCancellation(@JvmField val result: Any?, @JvmField val onCancellation: (Any?) -> Any) {
    override fun toString(): String = "CompletedWithCancellation[$result]"
}
