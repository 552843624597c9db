/*
 * Maps a DTO to a SelectableModulKassaEvmeRen, unselected unless isSelected is passed.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import dto.ModulKassaEvmeRenDto

fun ModulKassaEvmeRenDto.toSelectableEvmeRen(isSelected: Boolean = false) =
    SelectableModulKassaEvmeRen(name = name, id = id, isSelected = isSelected)
