package navigation

/**
 * The resource ids the app hands to the navigation of its features (implemented by
 * welrera.ru.commonapp.navigation.AppNavigationDestinations).
 */
interface NavigationHolder {
    val primaryLabelRes: Int
    val resB: Int
    val resC: Int
    val resD: Int
    val secondaryLabelRes: Int
    val resF: Int
    val resG: Int
    val resH: Int
    val resI: Int
    val resJ: Int
    val resK: Int
    val resL: Int
    val resM: Int
    val resN: Int
    val resO: Int
    val resP: Int
    val resQ: Int
    val resR: Int

    /** Destinations of the payment features, under the names their callers ask for them. */
    fun cameraPermissionDestination(): Int
    fun cashInAtmDestination(): Int
    fun sbpDestination(): Int
    fun paymentFormDestination(): Int
    fun transferDestination(): Int
    fun getQrDestinationId(): Int
    fun getDestinationId(): Int
    fun financeTabId(): Int
    fun entryPointId(): Int
    fun paymentPurposeId(): Int
    fun vellaVex(): Int
    fun chargeC2g(): Int
}
