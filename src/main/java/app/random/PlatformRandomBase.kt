package app.random

/**
 * A [Random2] that draws every value from [impl].
 */
abstract class PlatformRandomBase : Random2() {
    abstract val impl: java.util.Random

    // The upper bitCount bits of one Int; 0 bits gives 0.
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextIntBounded(until: Int): Int = impl.nextInt(until)
}

/**
 * log2 of a power of two, or of the highest one bit of value.
 */
internal fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

/**
 * Refuses an empty range: until must be above from.
 */
internal fun checkRangeBounds(from: Int, until: Int) =
    require(until > from) { "Random range is empty: [$from, $until)." }
