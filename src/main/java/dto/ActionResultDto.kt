package dto

/**
 * The result of an action on a transaction (sign, send): the same object as
 * app.payment.ActionResultDto.
 */
typealias ActionResultDto = app.payment.ActionResultDto
