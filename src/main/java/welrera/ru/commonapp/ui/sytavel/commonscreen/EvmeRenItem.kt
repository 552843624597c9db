/*
 * Rows are either a data-free placeholder or one wrapped point DTO.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen

import dto.SytaVelPointDto

sealed interface EvmeRenItem {

    object PointListPlaceholder : EvmeRenItem

    data class PointListItem(val point: SytaVelPointDto) : EvmeRenItem
}
