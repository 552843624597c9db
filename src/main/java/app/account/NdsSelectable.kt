/*
 * Selectable option with a numeric id, a value for the server and a title resource, which the
 * selector reads through titleResId.
 */
package app.account

import androidx.annotation.StringRes
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem

data class NdsSelectableItem(
    val id: Double,
    val serverValue: String,
    @StringRes val title: Int,
    override var isSelected: Boolean = false
) : SelectableItem {

    override val titleResId: Int
        get() = title
}
