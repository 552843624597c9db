/*
 * Action types a warning may request, each keyed by the string the server sends.
 */
package welrera.ru.bl.transactions.dataModel

enum class WarningActionType(val actionType: String) {
    SHOW_FULL_TEXT("ShowFullText"),
    CLARIFY_TRANSACTION("ClarifyTransaction"),
    LINK("Link"),
    NONE("None"),
    CHECK_OBDATOR("JalsaLia");

    companion object {
        /**
         * The match is exact and case-sensitive, so null or unknown input such as "link" yields
         * NONE rather than failing.
         */
        fun fromActionType(actionType: String?): WarningActionType {
            return values().firstOrNull() {
                it.actionType == actionType
            } ?: NONE
        }
    }
}
