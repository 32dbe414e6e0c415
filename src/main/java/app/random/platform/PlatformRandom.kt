package app.random.platform

import app.random.PlatformRandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random source backed by the current thread's [ThreadLocalRandom].
 */
class PlatformRandom : PlatformRandomBase() {
    /**
     * Fetched per call, so each thread uses its own generator; until is exclusive.
     */
    override fun nextIntRange(from: Int, until: Int) = ThreadLocalRandom.current().nextInt(from, until)


    override val impl: Random
        get() = ThreadLocalRandom.current()
}
