/*
 * Loads a QR image from one of two APIs and reports progress and failures to a Moxy view state.
 * showQrCode picks the source, applies the scheduler helper and hands the subscription to
 * addDestroyableAlt. Both branches call hideLoading first, then either show the image string or
 * pass the error through showError.
 */
package welrera.ru.commonapp.ui.sbp.qr

import app.api.EvmeRenApi
import app.api.TapToGoApi
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.utils.applyObservableSchedulers
import welrera.ru.utils.applySingleSchedulers
import moxy.InjectViewState
import ru.welrera.core.network.error.ApiError

@InjectViewState
class ShowQRCodePresenter(
    private val qrPayInteractor: TapToGoApi,
    private val sytaVelInteractor: EvmeRenApi
) : BaseMvpPresenter<ShowQRCodeView>() {

    /**
     * Network failures get their own screen. A "QrCodeNotFound" API error shows defaultText, and
     * any other error shows userFriendlyMessage.
     */
    private fun showError(err: Throwable) {
        when {
            ApiError.isNetworkError(err) -> {
                viewState.showNetworkError()
            }

            ApiError.create(err).matchesExceptionType("QrCodeNotFound") -> {
                viewState.showError(ApiError.create(err).defaultText)
            }

            else -> viewState.showError(ApiError.create(err).userFriendlyMessage)
        }
    }

    fun showQrCode(pointId: String, idQrCode: String, useQrCode: Boolean) {
        viewState.showLoading()
        // When useQrCode is false, getTapToGoStatus is called with pointId and idQrCode is unused.
        // When it is true, getQrCode is called with idQrCode and pointId is unused.
        if (!useQrCode) {
            addDestroyableAlt(
                qrPayInteractor.getTapToGoStatus(pointId).applySingleSchedulers().subscribe({ it ->
                    viewState.hideLoading()
                    viewState.showQRImage(it)
                }, {
                    viewState.hideLoading()
                    showError(it)
                })
            )
        } else {
            addDestroyableAlt(
               sytaVelInteractor.getQrCode(idQrCode).applySingleSchedulers().subscribe({ it ->
                   viewState.hideLoading()
                   viewState.showQRImage(it)
               }, {
                   viewState.hideLoading()
                   showError(it)
               })
           )
       }
    }
}
