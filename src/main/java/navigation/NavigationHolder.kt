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
}
