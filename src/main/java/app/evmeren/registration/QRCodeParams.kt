/*
 * Serializable QR code parameters: point id, service type, name, address and code id.
 */
package app.evmeren.registration

import app.retail.SbpService
import java.io.Serializable

data class QRCodeParams(
        val id:String,
        val pointType: SbpService,
        val name:String,
        val address :String,
        val idQrCode:String = ""
) : Serializable
