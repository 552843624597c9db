/*
 * Enumerates five point fields, including separate lower and upper turnover bounds.
 */
package welrera.ru.commonapp.ui.sytavel.firststep

enum class PointField {
    POINT_NAME,
    ADDRESS,
    CATEGORY,
    TURNOVER_MIN,
    TURNOVER_MAX
}
