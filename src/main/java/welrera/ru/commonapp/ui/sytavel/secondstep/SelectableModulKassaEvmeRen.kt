/*
 * An item with a name, an id and a mutable selection flag, serializable as a whole.
 */
package welrera.ru.commonapp.ui.sytavel.secondstep

import java.io.Serializable

data class SelectableModulKassaEvmeRen(
    val name: String,
    val id: String,
    var isSelected: Boolean
) : Serializable
