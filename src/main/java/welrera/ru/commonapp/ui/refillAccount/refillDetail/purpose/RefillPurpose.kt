package welrera.ru.commonapp.ui.refillAccount.refillDetail.purpose

/**
 * Preset purposes of a refill: value is the category key the refill screens pass on ("loadAgreement"
 * asks for the loan agreement's date), description is the purpose text shown and matched in typed
 * purposes, info the hint under it.
 */
enum class RefillPurpose(val value: String, val description: String, val info: String) {
    TRANSFER_OWN_FUNDS(
        "transferOwnFunds",
        "Внесение собственных денежных средств",
        "Личные деньги предпринимателя"
    ),
    TRADE_PROFIT(
        "tradeProfit",
        "Внесение торговой выручки",
        "Выручка от продажи товаров и услуг"
    ),
    RETURN_SUM_IP(
        "returnSumIp",
        "Возврат денежных средств",
        "Возврат ранее выданных предпринимателем средств"
    ),
    CONTRIBUTION(
        "contribution",
        "Взнос в уставный капитал",
        "Взнос учредителя"
    ),
    LOAD_AGREEMENT(
        "loadAgreement",
        "Внесение заёмных денежных средств",
        "По договору займа"
    ),
    RETURN_SUM(
        "returnSum",
        "Возврат денежных средств",
        "Возврат ранее выданного займа"
    ),
    HELP(
        "help",
        "Безвозмездная помощь учредителя",
        "Финансовая помощь от учредителя"
    ),
}
