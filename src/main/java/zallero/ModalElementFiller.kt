package zallero

import bindingPropertyRefs.Component

class ModalElementFiller {

    /** The modal's close button, checked as the snackbar's is (checkedCloseButton). */
    fun fillElement(item: Component.CloseButton): Component.CloseButton {
        val (color, lineWidth, size) = checkedCloseButton(item.color, item.lineWidth, item.size)
        return item.copy(color = color, lineWidth = lineWidth, size = size)
    }
}
