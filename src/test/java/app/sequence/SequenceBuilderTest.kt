package app.sequence

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class SequenceBuilderTest {

    @Test
    fun valuesComeLazilyInOrderAndEachIterationRerunsTheBlock() {
        var runs = 0
        val sequence = buildSequence {
            runs++
            yield(1)
            yieldAll(emptyList<Int>().iterator())
            yieldAll(listOf(2, 3).iterator())
            yield(4)
        }
        assertEquals(0, runs)
        val iterator = sequence.iterator()
        assertEquals(1, iterator.next())
        assertEquals(1, runs)
        assertEquals(listOf(2, 3, 4), iterator.asSequence().toList())
        assertFalse(iterator.hasNext())
        assertThrows(NoSuchElementException::class.java) { iterator.next() }
        assertEquals(listOf(1, 2, 3, 4), sequence.toList())
        assertEquals(2, runs)
    }

    @Test
    fun aFailureInTheBlockReachesTheReader() {
        val iterator = buildIterator<Int> {
            yield(1)
            throw IllegalStateException("boom")
        }
        assertEquals(1, iterator.next())
        assertThrows(IllegalStateException::class.java) { iterator.hasNext() }
    }
}
