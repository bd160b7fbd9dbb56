package database

/**
 * A statement that changes rows.
 */
interface SqlStatement : SqlProgram {
    fun updateOrDelete(): Int

    fun insertAndGetId(): Long
}
