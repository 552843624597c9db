// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves: its in-app modal form model, which the SDK's own fillers in zallero read and
// copy. Only the members those fillers use; the code is written for this project.
package bindingPropertyRefs

/**
 * An in-app form as the SDK holds it after reading its JSON.
 */
sealed class ElementDto {

    /**
     * A modal form: its type name and its content.
     */
    data class Modal(
        val type: String?,
        val content: ModalContent?,
    ) : ElementDto() {

        data class ModalContent(
            val elements: List<Component?>?,
        )
    }
}
