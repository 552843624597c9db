/*
 * Holds the point's QR code parameters, built by createPoint with the type fixed to
 * SbpService.QR_PAY. point stays null until that call and can be set only from inside this class.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint

import app.retail.SbpService
import app.evmeren.registration.QRCodeParams
import welrera.ru.baseComponent.mvvm.BaseViewModel

class SytaVelPointSettingsViewModel : BaseViewModel<Any, Any>() {

    var point: QRCodeParams? = null
        private set

    fun createPoint(
        evmeRenId: String,
        namePoint: String,
        address: String,
        idQrCode: String,
    ){
        point = QRCodeParams(
            id = evmeRenId,
            pointType = SbpService.QR_PAY,
            name = namePoint,
            address = address,
            idQrCode = idQrCode
        )
    }

}
