/*
 * Rewrites a component list item by item, keeping its order and length.
 */
package zallero

import bindingPropertyRefs.Component

class ElementListDataFiller(
        private val closeButtonModalElementDtoDataFiller: ModalElementFiller
) {

    fun fillElements(elements: List<Component?>?): List<Component?>? {
        // A null list gives null.
        return elements?.map {
            when (it) {
                is Component.CloseButton -> closeButtonModalElementDtoDataFiller.fillElement(it)
                // Null entries stay null in place.
                null -> null
            }
        }
    }
}
