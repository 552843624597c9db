/*
 * View contract for the dashboard: a loading toggle and showing content.
 */
package welrera.ru.commonapp.ui.main.dashboard

interface DashboardView {
    fun setLoading(isLoading: Boolean)

    fun showContent()
}
