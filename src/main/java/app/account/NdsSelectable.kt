package app.account

import androidx.annotation.StringRes
import welrera.ru.commonapp.customView.horizontalSelectorView.SelectableItem

/**
 * isSelected is mutable and part of equals, so toggling it changes equality.
 */
data class NdsSelectable(
    val value: Double,
    val serverValue: String,
    @StringRes val textResourceId: Int,
    override var isSelected: Boolean = false
) : SelectableItem {

    override fun getTitleResId(): Int {
        return textResourceId
    }
}
