/*
 * Declares two exception types with no arguments, for insufficient deposit funds and an amount
 * below the minimum.
 */
package welrera.ru.bl.deposit

class DepositExceptions {
    class DepositAccountInsufficientFundsException : Exception()

    class DepositMinAmountException : Exception()
}
