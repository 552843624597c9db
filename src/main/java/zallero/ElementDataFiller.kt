/*
 * Rebuilds a modal element through copies, passing its child elements to the list filler.
 */
package zallero

import bindingPropertyRefs.ElementDto

class ElementDataFiller(private val elementDtoDataFiller: ElementListDataFiller) {

    fun fillElement(element: ElementDto.Modal?): ElementDto.Modal? {
        // Gives null for a null element; the type is forced to "modal".
        return element?.copy(content = element.content?.copy(
            elements = elementDtoDataFiller.fillElements(element.content.elements)),
            type = "modal")
    }

}
