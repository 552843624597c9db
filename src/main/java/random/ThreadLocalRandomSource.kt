/*
 * Backs PlatformRandom with ThreadLocalRandom, so each calling thread draws from its own
 * generator.
 */
package random

import platformrandom.PlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : PlatformRandom() {

    /**
     * until is exclusive, and from must be below it, or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun javaRandom(): Random = ThreadLocalRandom.current()
}
