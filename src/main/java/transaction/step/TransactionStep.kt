package transaction.step

enum class TransactionStep {
    /**
     * Шаг меню оплаты
     */
    PAYMENT_MENU_STEP,

    /**
     * Шаг реквизитов платежа
     */
    PAYMENT_REQUISITES_STEP,

    /**
     * Шаг подробностей транзакции
     */
    TRANSACTION_DETAILS_STEP,

    /**
     * Шаг неизвестен
     */
    UNKNOWN_STEP;

    /**
     * Unlike valueOf, this never throws. The name must match exactly, and null gives UNKNOWN_STEP.
     */
    companion object {
        /**
         * Шаг по имени; [UNKNOWN_STEP], если имя не найдено.
         */
        fun fromName(name: String?): TransactionStep =
            values().firstOrNull { value -> value.name == name } ?: UNKNOWN_STEP
    }
}
