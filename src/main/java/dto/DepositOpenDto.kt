package dto

/**
 * The deposit-opening request as the deposit screens pass it on: the same object as
 * DepositOpenRequest.
 */
typealias DepositOpenDto = app.deposit2.DepositOpenRequest
