/*
 * Reports whether a single dashboard feature is enabled.
 */
package welrera.ru.commonapp.ui.main.dashboard

interface DashboardFeatureFlags {
    fun isFeatureEnabled(): Boolean
}
