/*
 * Supplies random values from the calling thread's ThreadLocalRandom, with longs drawn from [min,
 * max) and delays from [0, 288000).
 */
package app.random

import app.rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource: RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextLongInRange(min: Long, max: Long): Long {
        return ThreadLocalRandom.current().nextLong(min, max)
    }

    override fun nextDelay() : Long {
        return ThreadLocalRandom.current().nextLong(288000L)
    }
}
