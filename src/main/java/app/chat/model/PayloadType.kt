/*
 * Turns the payload type key of a message part into a constant and back through value. Lookup
 * never depends on declaration position, and the constants are kept in alphabetical order with
 * UNKNOWN placed last.
 */
package app.chat.model

/**
 * Type of a message payload: a text style (bold, italic, underlined, a search match, a part to
 * hide) or an action that opens a link or a screen. The value is the key the server sends.
 */
enum class PayloadType(val value: String) {
    /**
     * Only the value string is matched against server keys, so a constant may be renamed freely,
     * but editing its string changes which key it accepts.
     */
    ACCOUNTANT_LANDING("AccountantLanding"),
    ACQUIRING_LANDING("AcquiringLanding"),
    ACTIVATE_CARD("ActivateCard"),
    ACTIVATE_NEW_CARD("ActivateNewCard"),
    BANKI_RU_FEEDBACK("BankiRuFeedback"),
    BANKS_MAP_LAYER("BanksMapLayer"),
    BELRITRA_LANDING("BelritraLanding"),
    BOLD("Bold"),
    CASHBACK("Cashback"),
    CASHBOX_LANDING("CashboxLanding"),
    CHANGE_TARIFF_LAYER("ChangeTariffLayer"),
    CLOSEACC("Closeacc"),
    CONNECT_CREDIT("ConnectCredit"),
    CONTACTS_LAYER("ContactsLayer"),
    CREATE_VISA_PREMIUM("CreateVisaPremium"),
    CURRENCY_CONTROL_LANDING("CurrencyControlLanding"),
    CURRENCY_EXCHANGE_LAYER("CurrencyExchangeLayer"),
    DEPOSIT("Deposit"),
    DEPOSIT_LANDING("DepositLanding"),
    DIRECT_BANK_LANDING("DirectBankLanding"),
    DOWNLOAD_STATEMENT_AUTH("DownloadStatementAuth"),
    EXCHANGE_LAYER("ExchangeLayer"),
    FILL_CARD_BY_PERSON_LAYER("FillCardByPersonLayer"),
    FILL_FROM_OWN_CARD_LAYER("FillFromOwnCardLayer"),
    FILL_LAYER("FillLayer"),
    IGNORE("Ignore"),
    INFO_DOCUMENT("InfoDocument"),
    INTERNET_ACQUIRING("InternetAcquiring"),
    INTERNET_ACQUIRING_LANDING("InternetAcquiringLanding"),
    ITALIC("Italic"),
    LAYER("Layer"),
    LINK("Link"),
    NEW_PAYMENT("NewPayment"),
    NOTIFICATIONS_LAYER("NotificationsLayer"),
    ON_PAY_LAYER("OnPayLayer"),
    OPEN_API_URL("OpenApiUrl"),
    OPEN_CURR_FUND_TRANSFER("OpenCurrFundTransfer"),
    OPEN_DOCUMENT_SIGN("OpenDocumentSign"),
    OPEN_IMSI_DEFERRED_AGREEMENT("OpenImsiDeferredAgreement"),
    OPEN_NEW_QUESTION("OpenNewQuestion"),
    OPEN_OVERDRAFT_INFO("OpenOverdraftInfo"),
    OPEN_TARIFFS("OpenTariffs"),
    OPEN_TRANSACTION("OpenTransaction"),
    OVERDRAFT_LAYER("OverdraftLayer"),
    PAYROLL_LANDING("PayrollLanding"),
    PDB_LAYER("PdbLayer"),
    REISSUE_CARD("ReissueCard"),
    REQUISITES_LAYER("RequisitesLayer"),
    SEARCH_MATCH("SearchMatch"),
    SEND_BILL_LAYER("SendBillLayer"),
    SEND_REQUISITE_TO_EMAIL("SendRequisiteToEmail"),
    SERVICES_LAYER("ServicesLayer"),
    SETEMPL("Setempl"),
    SHORT_COMMAND("ShortCommand"),
    STATEMENT_LAYER("StatementLayer"),
    TARIFF_LAYER("TariffLayer"),
    TRADE_ACQUIRING("TradeAcquiring"),
    UNDERLINED("Underlined"),
    UNSUPPORTED_IN_MOBILE("UnsupportedInMobile"),
    /**
     * The fallback of fromValue, so a server key without its own constant arrives here; the key
     * "Unknown" itself also resolves here.
     */
    UNKNOWN("Unknown");

    /**
     * Each lookup scans a fresh values() array front to back and compares keys ignoring case, so
     * "bold" and "BOLD" both give BOLD. Every key here is distinct even ignoring case, so each key
     * matches at most one constant.
     */
    companion object {
        /** A null or unrecognized type gives UNKNOWN. */
        fun fromValue(value: String?): PayloadType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
