/*
 * Forwards Random calls to a java.util.Random that subclasses supply through impl.
 */
package random

abstract class AbstractPlatformRandom : Random() {

    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int =
        impl.nextInt().takeUpperBits(bitCount)

    override fun nextInt(): Int = impl.nextInt()

    override fun nextInt(until: Int): Int = impl.nextInt(until)
}
