/*
 * Result of one permission check: availability, a reason text and a warning flag.
 */
package app.di.factory

class PermissionState(
    val isAvailable: Boolean,
    val reason: String = "",
    @JvmField val hasWarning: Boolean = false
)
