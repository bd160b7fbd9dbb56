/*
 * Checks small library types: the property interfaces' link to their getter and to
 * ab.ActionCallback, IntRange's iteration, membership, equality and text, the bounds of
 * ThreadLocalRandomSource, and that a CoroutineExceptionHandler receives what it is handed.
 */
package library

import app.range.IntRange
import coroutines.context.CoroutineContext
import coroutines.internal.CoroutineExceptionHandler
import eb.KProperty0
import eb.KProperty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import random.ThreadLocalRandomSource

class LibraryCopiesTest {
    @Test fun propertyInterfacesCallThroughTheirGetter() {
        class Getter(val value: Int) : KProperty0.Getter<Int> {
            override fun invoke(): Int = value
        }
        // Prop's invoke delegates to its getter; assigning it to KProperty and ab.ActionCallback
        // compiles only because KProperty0 extends both.
        class Prop(override val getter: Getter) : KProperty0<Int> {
            override val delegate: Any? = null
            override fun invoke(): Int = getter()
        }
        val prop: KProperty0<Int> = Prop(Getter(7))
        val asProperty: KProperty<Int> = prop
        val asCall: ab.ActionCallback<Int> = prop
        assertEquals(7, asCall())
        assertEquals(7, prop.getter())
        assertSame(prop, asProperty)
    }

    @Test fun intRangeIteratesContainsAndComparesEmptyRanges() {
        assertEquals(listOf(2, 3, 4), IntRange(2, 4).toList())
        assertTrue(IntRange(2, 4).contains(4))
        assertFalse(IntRange(2, 4).contains(5))
        assertEquals(emptyList<Int>(), IntRange.EMPTY.toList())
        // A start above its end is empty: IntRange(5, 1) equals EMPTY, and IntRange(9, 3) hashes
        // to -1.
        assertEquals(IntRange(5, 1), IntRange.EMPTY)
        assertEquals(-1, IntRange(9, 3).hashCode())
        assertNotEquals(IntRange(1, 2), IntRange(1, 3))
        assertEquals("2..4", IntRange(2, 4).toString())
    }

    @Test fun threadLocalRandomStaysInBounds() {
        val random = ThreadLocalRandomSource()
        repeat(200) {
            // Upper bounds are exclusive: nextInt(-3, 4) stays within -3..3 and nextLong(5) within
            // 0..4.
            val i = random.nextInt(-3, 4)
            assertTrue(i in -3..3)
            val l = random.nextLong(5L)
            assertTrue(l in 0L..4L)
        }
        assertTrue(random.nextInt(10) in 0..9)
    }

    @Test fun exceptionHandlerReceivesTheFailureAndItsContext() {
        val seen = mutableListOf<Pair<CoroutineContext, Throwable>>()
        val handler = object : CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                seen += context to exception
            }
        }
        val failure = IllegalStateException("boom")
        // The handler is passed as its own context, which type-checks because the interface is a
        // CoroutineContext.
        handler.handleException(handler, failure)
        assertSame(failure, seen.single().second)
        assertSame(handler, seen.single().first)
    }
}
