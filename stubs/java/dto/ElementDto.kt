// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves: its in-app snackbar form model, which the SDK's own fillers in zallero read and
// copy. Only the members those fillers use; the code is written for this project.
package dto

/**
 * An in-app form as the SDK holds it after reading its JSON.
 */
sealed class ElementDto {

    /**
     * A snackbar form: its type name and its content (inner elements and where it is laid out).
     */
    data class Element(
        val type: String?,
        val content: ElementContent?,
    ) : ElementDto() {

        /** The same form with the given content and type. */
        fun withContent(content: ElementContent?, type: String): Element =
            copy(type = type, content = content)

        data class ElementContent(
            val elements: List<Component?>?,
            val layout: Layout?,
        ) {

            data class Layout(
                val gravity: Gravity?,
                val margin: Margin?,
            ) {

                /** horizontal: center, left or right; vertical: center, top or bottom. */
                data class Gravity(
                    val horizontal: String?,
                    val vertical: String?,
                )

                /** Distances from the screen edges, all in the one unit ("dp"). */
                data class Margin(
                    val top: Double?,
                    val unit: String?,
                    val left: Double?,
                    val bottom: Double?,
                    val right: Double?,
                )
            }
        }
    }
}
