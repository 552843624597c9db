package welrera.ru.commonapp.ui.sbp.qr

import android.graphics.BitmapFactory
import android.util.Base64
import backend.SytaVelRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness
import support.SbpComponents
import support.SbpSteps

/** J060: a retail point shows its static QR code for buyers to pay by. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShowQRCodePresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private val seeded = AccountsSteps.client()
    private val view = SbpSteps.recordingView<ShowQRCodeView>()

    private fun showQr(point: SytaVelRoutes.RetailPoint, productId: String) {
        SbpSteps.signIn(seeded)
        val presenter = SbpComponents.showQrCodePresenter()
        presenter.attachView(view.view)
        presenter.showQrCode(point.id, productId, true)
        AppHarness.until { view.last("hideLoading") != null }
    }

    @Test
    fun showsThePointsQrCodeAsAnImage() {
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Кофейня", "Москва, Тверская 1", true)
        showQr(point, point.products.getValue("QRPay"))

        val image = view.last("showQRImage")!!.removePrefix("showQRImage(").removeSuffix(")")
        val bytes = Base64.decode(image, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
    }

    @Test
    fun aPointWithoutQrPaymentsShowsTheBanksText() {
        val point = SytaVelRoutes.addRetailPoint(AppHarness.backend, seeded.company, "Склад", "Москва, Складская 2", false)
        showQr(point, "no-such-product")

        assertEquals(view.calls.toString(), "showError(The point has no QR code for payments.)", view.last("showError"))
    }
}
