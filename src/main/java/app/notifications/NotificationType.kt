/*
 * Maps notification kinds to their wire strings, with NONE as the fallback.
 */
package app.notifications

enum class NotificationType(val value: String) {
    NOTIFICATION("Notification"),
    TECHNICAL_ERROR("TechnicalError"),
    NONE("None");

    companion object {
        /**
         * Compares against value, not the enum name, so "TechnicalError" gives TECHNICAL_ERROR
         * while "TECHNICAL_ERROR" or null gives NONE.
         */
        fun fromValue(name: String?): NotificationType {
            NotificationType.values().forEach {
                if (it.value == name) return it
            }
            return NONE
        }
    }
}
