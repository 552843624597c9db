/*
 * Enumerates the result codes an API call can report, each looked up by its exact constant name.
 */
package banking

enum class ApiResultCode {
    None,
    OK,
    InvalidCredentials,
    ConnectionNotEnabled,
    ServiceUnavailable,
    WrongSmsCode,
    InvalidRequisites,
    Error,
    InvalidSomePaymentsInFile,
    UserBlocked,
    BankAccountClosed,
    BankDoesntAnswer,
    /** Таймаут */
    TimeOut,
    /** Не найдены счета */
    AccountsNotFound;
    companion object {
        /**
         * Matching is case-sensitive; null or unknown names fall back to None.
         */
        fun fromName(source: String?): ApiResultCode = values().firstOrNull { it.name == source } ?: None
    }
}
