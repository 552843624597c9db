package welrera.ru.commonapp.ui.bankServices.deposit.openfragment

/**
 * Варианты открытия счета/депозита
 */
enum class DepositOpenType {

    /**
     * Открыть депозит
     */
    OpenDeposit,

    /**
     * Открыть валютный счет
     */
    OpenCurrencyAccount,
}
