package app.random

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class Random2Test {

    // Runs Random2's own nextIntRange over a seeded source.
    private val seeded = object : PlatformRandomBase() {
        override val impl = java.util.Random(42)
    }

    @Test
    fun rangesStayInBoundsOnEveryBranch() {
        // A power-of-two span, any other span, and one wider than Int.MAX_VALUE.
        for ((from, until) in listOf(0 to 8, 5 to 12, -2_000_000_000 to 2_000_000_000)) {
            repeat(2000) { assertTrue(seeded.nextIntRange(from, until) in from until until) }
        }
        assertEquals((3 until 10).toSet(), List(2000) { seeded.nextIntRange(3, 10) }.toSet())
        assertEquals(setOf(0, 1), List(200) { seeded.nextIntRange(0, 2) }.toSet())
    }

    @Test
    fun anEmptyRangeIsRefused() {
        assertThrows(IllegalArgumentException::class.java) { seeded.nextIntRange(5, 5) }
        assertThrows(IllegalArgumentException::class.java) { seeded.nextIntRange(6, 5) }
        assertThrows(IllegalArgumentException::class.java) { Random2.nextIntRange(5, 5) }
        assertTrue(Random2.nextIntRange(40, 121) in 40..120)
    }
}
