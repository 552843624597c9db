/*
 * Exposes a single read-only flag that tells whether the implementer is switched on.
 */
package monitoring.logs

interface Enabled {

    val isEnabled: Boolean

}
