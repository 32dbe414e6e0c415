/*
 * Declares an abstract random source whose range draw is built on nextBits and nextInt. The
 * companion forwards every call to one implementation taken once from
 * platformImplementations.defaultRandom().
 */
package app.random

import app.platform.platformImplementations
import java.io.Serializable

abstract class Random2 {

    abstract fun nextBits(bitCount: Int): Int


    abstract fun nextInt(): Int

    abstract fun nextIntBounded(until: Int): Int

    open fun nextIntRange(from: Int, until: Int): Int {
        checkRangeBounds(from, until)
        val n = until - from
        // When the span exceeds Int.MAX_VALUE, n wraps negative, and that case falls through to
        // the redraw loop below.
        if (n > 0 || n == Int.MIN_VALUE) {
            val r = if ((n and -n) == n) { // n is a power of 2
                nextBits(fastLog2(n))
            } else {
                var bits: Int
                var value: Int
                do {
                    // Dropping the sign bit gives a value in 0..Int.MAX_VALUE. The loop test
                    // overflows negative when bits lies in the last incomplete block of n, so such
                    // draws are rejected to keep every remainder equally likely.
                    bits = nextInt() ushr 1
                    value = bits % n
                } while (bits - value + (n - 1) < 0)
                value
            }
            return from + r
        } else {
            // range does not fit into a positive Int: draw until the value lies inside
            while (true) {
                val rnd = nextInt()
                if (rnd in from..<until) return rnd
            }
        }
    }

    companion object Default : Random2(), Serializable {
        private val defaultRandom2Impl: Random2 = platformImplementations.defaultRandom()

        override fun nextBits(bitCount: Int) = defaultRandom2Impl.nextBits(bitCount)

        override fun nextInt() = defaultRandom2Impl.nextInt()

        override fun nextIntBounded(until: Int) = defaultRandom2Impl.nextIntBounded(until)

        override fun nextIntRange(from: Int, until: Int) = defaultRandom2Impl.nextIntRange(from, until)
    }



}
