package database

import java.io.Closeable

/**
 * A compiled SQL program whose arguments are bound by index (1-based).
 */
interface SqlProgram : Closeable {
    fun bindString(index: Int, value: String)

    fun bindLong(index: Int, value: Long)

    fun bindBlob(index: Int, value: ByteArray?)

    fun bindDouble(value: Double, index: Int)

    fun bindNull(index: Int)
}
