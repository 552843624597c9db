/*
 * Lists confirmation outcomes. fromName needs an exact name match and otherwise returns Unknow.
 */
package app.enums

enum class ConfirmationStatus {
    Unknow,
    Success,
    Failed,
    ConfirmationRequired;

    companion object {
        fun fromName(name: String): ConfirmationStatus = values().firstOrNull { it.name == name } ?: Unknow
    }
}
