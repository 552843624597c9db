/*
 * Holds a device's code and status, either of which may be null.
 */
package app.retail

import java.io.Serializable

data class EvmeRenDevice(val code: String?, val status: DeviceStatus?): Serializable
