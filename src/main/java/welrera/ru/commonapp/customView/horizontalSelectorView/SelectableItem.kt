/*
 * Contract for selector entries: a string-resource title and a mutable selection flag.
 */
package welrera.ru.commonapp.customView.horizontalSelectorView

interface SelectableItem {
    val titleResId: Int
    var isSelected: Boolean
}
