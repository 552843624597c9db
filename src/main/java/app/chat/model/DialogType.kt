package app.chat.model

enum class DialogType(val type:String) {
    // Активные задачи
    ACTIVE_DIALOG("Active"),
    // Завершённые задачи
    CLOSED_DIALOG("Closed"),
    // Архивная задача
    ARCHIVED_DIALOG("Archived"),
    // Задача, диалог которой состоит из событий
    EVENT_DIALOG("Event"),
    // значение, если тип не найден
    NONE("None");
    companion object {
        /**
         * Находит тип записи по его значению
         */
        fun findByType(type: String): DialogType {
            // Exact, case-sensitive match, so an unrecognized string such as "active" yields NONE
            // instead of throwing.
            return values().firstOrNull { it.type == type } ?: NONE
        }
    }

}
