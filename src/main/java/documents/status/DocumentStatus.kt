/*
 * Turns server status strings into document statuses, most of them with a Russian display title.
 * fromValue is the single lookup: it strips "Payroll" from the input and falls back to UNKNOWN for
 * anything not listed.
 */
package documents.status

/**
 * title defaults to an empty string, so UNKNOWN, CardInProgress, Exposed and other statuses
 * without a title show no text.
 */
enum class DocumentStatus(val value: String, val title: String = "") {

    UNKNOWN("UNKNOWN"),
    Executed("Executed", title = "Исполнен"),
    Received("Received", title = "Получен"),
    Draft("Draft", title = "Черновик"),
    InSigning("InSigning", title = "На подписи"),
    Signed("Signed", title = "Подписан"),
    SendToBank("SendToBank", title = "Отправлен в банк"),
    Deleted("Deleted", title = "Удален"),
    RejectByBank("RejectByBank", title = "Отклонен банком"),
    Rejected("Rejected", title = "Отклонен"),
    PartiallyExecuted("PartiallyExecuted", title = "Частично исполнен"),
    Canceled("Canceled", title = "Отменён"),
    Postponed("Postponed", title = "Отложен"),
    CardInProgress("CardInProgress"),
    CardIncomingInProgress("CardIncomingInProgress"),
    ForPayment("ForPayment", title = "К оплате"),
    Paid("Paid", title = "Уплачено"),
    Annulled("Annulled", title = "Аннулирован"),
    Billed("Billed", title = "Выставлен счёт"),
    BillCancelled("BillCancelled"),
    Exposed("Exposed"),
    /**
     * This title is shared with ClarifyRequiredIncome, and Billed shares its title with
     * B2bInvoiceBilled, so a title cannot identify a single status.
     */
    ClarifyRequiredOutcome("ClarifyRequiredOutcome", title = "Требует уточнения"),
    ClarifyRequiredIncome("ClarifyRequiredIncome", title = "Требует уточнения"),
    PayReceived("PayReceived"),
    Scheduled("Scheduled", title = "Будет выполнен"),
    WaitingForDocs("WaitingForDocs", title = "Ожидание документов"),
    DocsProcessed("DocsProcessed", title = "Обработка"),
    UnderControl("UnderControl", title = "На контроле"),
    RejectByBeneficiary("RejectByBeneficiary", title = "Отклонён бенефициаром"),
    NonResidentCurrencyControl("NonResidentCurrencyControl", title = "На валютном контроле"),
    Pending("Pending", title = "В обработке"),
    B2bInvoiceBilled("B2bInvoiceBilled", title = "Выставлен счёт");

    companion object {
        @JvmStatic
        fun fromValue(v: String?): DocumentStatus {
            // Every occurrence is removed, so "PayrollDraft" matches Draft; without this step such
            // values would fall to UNKNOWN.
            fun String.clearValue(): String = replace("Payroll", "")

            // A null input never equals a value, because every value is non-null, so it returns
            // UNKNOWN.
            return entries.firstOrNull { it.value == v?.clearValue() } ?: UNKNOWN
        }
    }
}
