/*
 * Exposes an Android SQLiteProgram through the SqlProgram interface, forwarding close and each
 * bind call directly; the members are final, so subclasses cannot change how binding works.
 */
package data.sqlite

import android.database.sqlite.SQLiteProgram
import database.SqlProgram

open class SqliteProgramWrapper(val program: SQLiteProgram) : SqlProgram {
    final override fun close() {
        program.close()
    }

    final override fun bindString(index: Int, value: String) {
        program.bindString(index, value)
    }

    final override fun bindLong(index: Int, value: Long) {
        program.bindLong(index, value)
    }

    final override fun bindBlob(index: Int, value: ByteArray?) {
        program.bindBlob(index, value)
    }

    /**
     * Value comes first here but is passed on in SQLiteProgram's index, value order.
     */
    final override fun bindDouble(value: Double, index: Int) {
        program.bindDouble(index, value)
    }

    final override fun bindNull(index: Int) {
        program.bindNull(index)
    }
}
