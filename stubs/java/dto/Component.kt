// Stand-in for the "galvenor" mobile SDK (cloud.galvenor), an SDK with no public coordinate that no
// registry serves: the elements a snackbar form holds. Only the members the SDK's fillers in
// zallero use; the code is written for this project.
package dto

/**
 * An element inside a snackbar form.
 */
sealed class Component {

    /**
     * The cross that closes the form: its colour ("#RRGGBB"), the width of its lines and its size,
     * both in dp.
     */
    data class CloseButtonComponent(
        val color: String?,
        val lineWidth: Double?,
        val size: Double?,
    ) : Component()
}
