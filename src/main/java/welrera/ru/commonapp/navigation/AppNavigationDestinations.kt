/*
 * Supplies the app's NavigationHolder, where labels and resources come from
 * AppResources.ResourceIds and navigation targets come from generated R.id values. Every member is
 * a getter or a single-expression function, so each value is read on access and nothing is stored
 * or cached. Callers such as NavigationDependencies receive this holder and ask it for ids rather
 * than referring to the app's R class directly.
 */
package welrera.ru.commonapp.navigation

import app.resources.AppResources
import navigation.NavigationHolder
import welrera.ru.commonapp.R

class AppNavigationDestinations :
    NavigationHolder {
    /**
     * Each resource getter forwards one AppResources.ResourceIds constant unchanged, and this
     * class adds no mapping of its own.
     */
    override val primaryLabelRes: Int
        get() = AppResources.ResourceIds.ux
    override val resB: Int
        get() = AppResources.ResourceIds.uD
    override val resC: Int
        get() = AppResources.ResourceIds.SB

    override val resD: Int
        get() = AppResources.ResourceIds.Zx

    override val secondaryLabelRes: Int get() = AppResources.ResourceIds.fy
    override val resF: Int get() = AppResources.ResourceIds.rB

    override val resG: Int
        get() = AppResources.ResourceIds.Zw

    override val resH: Int
        get() = AppResources.ResourceIds.G9

    override val resI: Int
        get() = AppResources.ResourceIds.hc

    override val resJ: Int
        get() = AppResources.ResourceIds.WO

    override val resK: Int
        get() = AppResources.ResourceIds.qB

    override val resL: Int
        get() = AppResources.ResourceIds.e

    override val resM: Int
        get() = AppResources.ResourceIds.yN

    override val resN: Int
        get() = AppResources.ResourceIds.i1

    override val resO: Int
        get() = AppResources.ResourceIds.F2

    override val resP: Int
        get() = AppResources.ResourceIds.lp

    override val resQ: Int
        get() = AppResources.ResourceIds.Ab

    override val resR: Int
        get() = AppResources.ResourceIds.S0

    /**
     * The camera permission target is the invoice QR reader, the same id getQrDestinationId
     * returns, so a change to one should be checked against the other.
     */
    override fun cameraPermissionDestination(): Int = R.id.invoiceQrReaderFragment
    override fun cashInAtmDestination(): Int = R.id.cashInAtmFragment
    /**
     * This returns a navigation graph id rather than a fragment id, unlike the neighbouring
     * destinations.
     */
    override fun sbpDestination(): Int = R.id.sbp_nav_graph
    override fun paymentFormDestination(): Int = R.id.refillDetailFragment
    override fun transferDestination(): Int = R.id.TransferHostFragment
    override fun getQrDestinationId(): Int = R.id.invoiceQrReaderFragment

    // Reading a card by NFC: the graphs hold nfcCardReader as NFCFragment.
    override fun getDestinationId(): Int = R.id.nfcCardReader
    override fun financeTabId(): Int = R.id.navigation_bank_account
    override fun entryPointId(): Int = R.id.paymentFragment
    override fun paymentPurposeId(): Int = R.id.paymentPurposeFragment
    override fun vellaVex(): Int = R.id.vellaVexFragment
    override fun chargeC2g(): Int = R.id.chargeC2gFragment
}
