/*
 * Runs each component of a snackbar's element list through the close-button filler and keeps null
 * entries where they are; a null list comes back as null.
 */
package zallero

import dto.Component
import dto.Component.CloseButtonComponent

internal class SnackbarElementsFiller(private val closeButtonSnackbarElementDtoDataFiller: CloseButtonSnackbarElementDtoDataFiller) {

    fun fillElements(items: List<Component?>?): List<Component?>? {
        return items?.map { component ->
            when (component) {
                is CloseButtonComponent -> {
                    closeButtonSnackbarElementDtoDataFiller.fill(component)
                }

                null -> null
            }
        }
    }
}
