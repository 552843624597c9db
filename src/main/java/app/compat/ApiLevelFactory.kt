package app.compat

import random.RandomSource
import random.RandomSourceFactory
import random.ThreadLocalRandomSource

open class ApiLevelFactory : RandomSourceFactory() {
    override fun randomSource(): RandomSource {
        return when {
            // SDK 34 or higher, or no readable SDK level, selects ThreadLocalRandomSource.
            // Otherwise the parent's choice is used.
            isSdkAtLeast(34) -> ThreadLocalRandomSource()
            else -> super.randomSource()
        }
    }

    // An unknown SDK level (not running on Android) counts as new enough
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdk = ReflectedSdkVersion.sdkVersion
        return sdk == null || sdk >= version
    }

    // Android SDK level read by reflection; null when unavailable or not positive
    private object ReflectedSdkVersion {
        /**
         * Read once, when the object is first used. A field value that is not an Int yields null.
         */
        val sdkVersion: Int? = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
