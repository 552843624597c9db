package welrera.ru.commonapp.ui.main.dashboard

/**
 * Host of the bottom navigation bar, as the dashboard and the accounts view reach it through their
 * context: the loading state hides the bar, and the dashboard shows or hides it with its badge.
 */
interface IBottomNavigationSetup {
    fun setLoading(isLoading: Boolean)

    fun setBottomNavigationVisible(visible: Boolean)
}
