/*
 * Lists push action types, each tied to a fixed string in serverName. The string is not always the
 * constant name in camel case: OPEN_QRPAY maps to OpenQRPay, and OVER_DRAFT_END_IN_5_DAYS maps to
 * OverDraftEndIn5Days. Deriving the string from the name by rule would therefore give a different
 * value, so read serverName.
 */
package app.push.actions

enum class PushActionType(val serverName: String) {

    DEFAULT("Default"),
    OPEN_PDB("OpenPdb"),
    OPEN_TRANSACTION_SIGN_VIEW("OpenTransactionSignView"),
    OPEN_SUSPENSIONS("OpenSuspensions"),
    OPEN_TRANSACTION_VIEW("OpenTransactionView"),
    SIGN_TRANSACTION("SignTransaction"),
    OPEN_CHAT("OpenChat"),
    OPEN_EVENTS("OpenEvents"),
    OPEN_DEPOSIT("OpenDeposit"),
    CHANGE_TARIFF_SIGN("ChangeTariffSign"),
    CLOSE_DEPOSIT("CloseDeposit"),
    CREDIT_LINE_REPAYMENT("CreditLineRepayment"),
    CARD_BLOCK("CardBlock"),
    CARD_UNBLOCK("CardUnblock"),
    LOGIN_BY_PUSH("LoginByPush"),
    CHANGE_AUTH_TYPE("ChangeAuthType"),
    OPEN_URL("OpenUrl"),
    /**
     * The day counts are only part of these fixed strings, and the enum holds no numeric field for
     * them.
     */
    CREDIT_LINE_DEBT_BEFORE_5_DAYS("CreditLineDebtBefore5Days"),
    CREDIT_LINE_DEBT_LAST_DAY("CreditLineDebtLastDay"),
    CREDIT_LINE_DEBT_BEFORE_30_DAYS("CreditLineDebtBefore30Days"),
    CREDIT_LINE_END_IN_5_DAYS("CreditLineEndIn5Days"),
    CREDIT_LINE_END_IN_DAY("CreditLineEndInDay"),
    NEW_LIMIT_CREDIT_LINE_BEFORE_10_DAYS("NewLimitCreditLineBefore10Days"),
    DISCONNECT_RETAIL("DisconnectRetail"),
    FROM_UNLIM_TO_OPTIMAL("FromUnlimToOptimal"),
    FROM_UNLIM_TO_START("FromUnlimToStart"),
    OVER_DRAFT_END_IN_5_DAYS("OverDraftEndIn5Days"),
    OVER_DRAFT_END_IN_DAY("OverDraftEndInDay"),
    OVER_DRAFT_DEBT_BEFORE_30_DAYS("OverDraftDebtBefore30Days"),
    STATEMENT_CREATED("StatementCreated"),
    SILENT_PING("SilentPing"),
    OPEN_QRPAY("OpenQRPay"),

    LOGIN_BY_TOKEN("LoginByToken")
}
