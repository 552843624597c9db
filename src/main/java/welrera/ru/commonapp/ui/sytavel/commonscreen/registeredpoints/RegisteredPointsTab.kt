/*
 * Maps each registered-points screen tab to its zero-based tab position.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

enum class RegisteredPointsTab(val position: Int) {
    POINTS_TAB_POSITION(0),
    CLIENTS_TAB_POSITION(1),
    REPORTS_TAB_POSITION(2);
}
