/*
 * Exposes one shared SuppressionHelper built by ApiLevelFactory, and a check that the current
 * Kotlin version is at least a given major, minor and patch.
 */
package util.runtime

import app.compat.ApiLevelFactory
import kotlin.KotlinVersion

internal object VersionCheck {

    @JvmField
    val helper: SuppressionHelper = ApiLevelFactory()

    inline fun isKotlinVersionAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        KotlinVersion.CURRENT.isAtLeast(major, minor, patch)
}
