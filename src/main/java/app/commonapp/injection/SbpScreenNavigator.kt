/*
 * Declares a visitor with fourteen methods, one per SBP or LorriRio screen class; each method
 * takes the concrete screen type, so an implementer works with that type directly and needs no
 * casts or type checks.
 */
package app.commonapp.injection

import welrera.ru.commonapp.ui.sbp.QRPayFragment
import welrera.ru.commonapp.ui.sbp.connect.ConnectQRPayFragment
import welrera.ru.commonapp.ui.sbp.connect.SelectQrPayAccountFragment
import welrera.ru.commonapp.ui.sbp.dialogs.BindEvmeRenDialog
import welrera.ru.commonapp.ui.sbp.getText.EnterTextValueFragment
import welrera.ru.commonapp.ui.sbp.landing.QRPayLandingFragment
import welrera.ru.commonapp.ui.sbp.paymentPoint.PaymentPointsFragment
import welrera.ru.commonapp.ui.sbp.qr.ShowQRCodeFragment
import welrera.ru.commonapp.ui.sbp.registeredPoints.RegisteredPointsFragment
import welrera.ru.commonapp.ui.sbp.reports.QRPayReportsFragment
import welrera.ru.commonapp.ui.lorririo.agentDetails.LorriRioAgentDetailsFragment
import welrera.ru.commonapp.ui.lorririo.points.LorriRioPointsFragment
import welrera.ru.commonapp.ui.lorririo.service.LorriRioServiceFragment
import welrera.ru.commonapp.ui.lorririo.tariffs.LorriRioTariffsFragment

/**
 * One callback per SBP and LorriRio screen, each given the fragment instance itself, so adding a
 * screen means adding a method here and in every implementer.
 */
interface SbpScreenNavigator {

    /**
     * Connect flow: both this callback and the next take screens from the sbp.connect package.
     */
    fun visitConnectQrPay(fragment: ConnectQRPayFragment)

    fun visitSelectQrPayAccount(fragment: SelectQrPayAccountFragment)

    fun visitQrPay(fragment: QRPayFragment)

    /**
     * This callback and the next three cover the LorriRio screens from the lorririo packages; all
     * the others take SBP screens.
     */
    fun visitLorriRioPoints(fragment: LorriRioPointsFragment)

    fun visitLorriRioService(fragment: LorriRioServiceFragment)

    fun visitLorriRioTariffs(fragment: LorriRioTariffsFragment)

    fun visitLorriRioAgentDetails(fragment: LorriRioAgentDetailsFragment)

    fun visitEnterTextValue(fragment: EnterTextValueFragment)

    fun visitPaymentPoints(fragment: PaymentPointsFragment)

    /**
     * The only callback whose parameter is a dialog class rather than a fragment class.
     */
    fun visitBindEvmeRen(fragment: BindEvmeRenDialog)

    fun visitRegisteredPoints(fragment: RegisteredPointsFragment)

    fun visitShowQrCode(fragment: ShowQRCodeFragment)

    /**
     * Reports and landing screens close the list; a new screen is added as another method like
     * these.
     */
    fun visitQrPayReports(fragment: QRPayReportsFragment)

    fun visitQrPayLanding(fragment: QRPayLandingFragment)
}
