/*
 * Adds SqlStatement execution to the program wrapper: updateOrDelete returns the affected row
 * count, insertAndGetId the new row ID.
 */
package data.sqlite

import android.database.sqlite.SQLiteStatement
import database.SqlStatement

class SqliteStatementWrapper(val statement: SQLiteStatement) : SqliteProgramWrapper(statement),
    SqlStatement {
    override fun updateOrDelete(): Int {
        return statement.executeUpdateDelete()
    }

    override fun insertAndGetId(): Long {
        return statement.executeInsert()
    }
}
