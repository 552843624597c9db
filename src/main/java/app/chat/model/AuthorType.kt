package app.chat.model

enum class AuthorType(val type:String) {
    AUTO_ANSWER("AutoAnswer"),
    AUTO_PROMPT("AutoPrompt"),
    AUTO_QUESTION("AutoQuestion"),
    PERFORMER("Agent"),
    CLIENT("Client"),
    SYSTEM("System"),
    UNKNOWN("Unknown");
    companion object {
        /**
         * Находит тип записи по его значению
         */
        fun findByType(type: String): AuthorType {
            // Matches the wire value, so "Agent" gives PERFORMER; any other unmatched string
            // yields UNKNOWN.
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }

        /**
         * Same as findByType; a missing value gives UNKNOWN.
         */
        fun fromValue(type: String?): AuthorType = findByType(type.orEmpty())
    }

}
