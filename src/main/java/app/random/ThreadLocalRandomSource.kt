/*
 * A random source that delegates every call to the calling thread's ThreadLocalRandom, so threads
 * share no generator state.
 */
package app.random

import random.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {
    override fun nextDouble2(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    override fun nextInt2(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong3(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong2(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
    override fun asJavaRandom(): Random {
        // The returned Random is bound to the calling thread and is not meant to be handed to
        // other threads.
        return ThreadLocalRandom.current()
    }
}
