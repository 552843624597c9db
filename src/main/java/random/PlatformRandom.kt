/*
 * Supplies impl from a ThreadLocal, so each thread lazily gets its own java.util.Random.
 */
package random

class PlatformRandom : AbstractPlatformRandom() {
    // One generator per thread
    private val implStorage = object : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random = java.util.Random()
    }
    override val impl: java.util.Random
        get() = implStorage.get()
}
