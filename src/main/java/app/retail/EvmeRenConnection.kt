package app.retail

import java.io.Serializable

/**
 * Only a TAP_2_GO entry with REGISTERED status sets RegisteredEvmeRen.hasLorriRioRegistration.
 */
data class EvmeRenConnection(val type: ConnectionType, val status: ConnectionStatus) : Serializable
