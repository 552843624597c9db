package app.retail

/**
 * Инициализация [IN_PROGRESS] → [CODE_CREATED] → [ATTACHED]
 * InProgress — оформление заявки идет сейчас
 * CodeCreated — создан только код регистрации
 * Attached — устройство привязано
 */
enum class DeviceStatus(val value: String) {
    IN_PROGRESS("InProgress"),
    CODE_CREATED("CodeCreated"),
    ATTACHED("Attached");

    companion object {
        /**
         * Unlike the other status lookups, there is no fallback constant: null or an unknown value
         * returns null.
         */
        fun fromValue(name: String?): DeviceStatus? {
            return values().firstOrNull { it.value == name }
        }
    }
}
