/*
 * Exercises SqliteStatementWrapper on an in-memory database built from a CursorFactoryAdapter, and
 * TopicsManagerFutures turning a suspend getTopics call into a future. The SQL test inserts,
 * updates and reads back rows, while created counts cursors built through the adapter's
 * QuadFunction. The topics test overrides getTopics to return a fixed answer and waits on the main
 * looper for the future.
 */
package library

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.Topic
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import org.robolectric.RuntimeEnvironment
import data.sqlite.CursorFactoryAdapter
import data.sqlite.SqliteStatementWrapper
import function.QuadFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import topics.TopicsManagerFutures
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SqliteAndTopicsTest {
    @Test fun statementWrapperBindsAndExecutes() {
        var created = 0
        val factory = CursorFactoryAdapter(QuadFunction { db, driver, table, query ->
            created++
            SQLiteCursor(driver as android.database.sqlite.SQLiteCursorDriver, table as String?, query as android.database.sqlite.SQLiteQuery)
        })
        val db = SQLiteDatabase.create(factory)
        db.execSQL("CREATE TABLE t (id INTEGER PRIMARY KEY, name TEXT, score REAL)")
        val insert = SqliteStatementWrapper(db.compileStatement("INSERT INTO t (name, score) VALUES (?, ?)"))
        insert.bindString(1, "a")
        insert.bindDouble(1.5, 2)
        assertEquals(1L, insert.insertAndGetId())
        insert.bindString(1, "b")
        // The second row gets a null score, which the update's IS NULL test then matches.
        insert.bindNull(2)
        assertEquals(2L, insert.insertAndGetId())
        insert.close()
        val update = SqliteStatementWrapper(db.compileStatement("UPDATE t SET score = ? WHERE score IS NULL OR id = ?"))
        // The update gets 9.0 in its first slot and 1 in its second, so row 1 matches by id and
        // row 2 by its null score, giving 2.
        update.bindDouble(9.0, 1)
        update.bindLong(2, 1)
        assertEquals(2, update.updateOrDelete())
        db.rawQuery("SELECT name, score FROM t ORDER BY id", null).use { c ->
            assertTrue(c.moveToFirst())
            assertEquals(9.0, c.getDouble(1), 0.0)
        }
        // Above zero only if rawQuery built its cursor through the adapter.
        assertTrue(created > 0)
    }

    @Test fun topicsFutureCompletesWithTheServiceAnswer() {
        val context = RuntimeEnvironment.getApplication()
        val framework = context.getSystemService(android.adservices.topics.TopicsManager::class.java)
        val answer = GetTopicsResponse(listOf(Topic(1L, 2L, 3)))
        val service = object : TopicsManagerImplCommon(framework) {
            override suspend fun getTopics(request: GetTopicsRequest): GetTopicsResponse = answer
        }
        val future = TopicsManagerFutures.Api33Ext4JavaImpl(service).getTopicsAsync(GetTopicsRequest())
        // Idling runs the queued work before get waits up to one second for the answer.
        ShadowLooper.idleMainLooper()
        assertEquals(answer, future.get(1, TimeUnit.SECONDS))
    }
}
