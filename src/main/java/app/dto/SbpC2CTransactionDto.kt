/*
 * Holds one SBP C2C transaction read from JSON: operation id, client PAM, recipient phone and
 * bank, amount and error details, all nullable.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The state key decodes through TransactionState, so only "ok" or "err" give a constant, and
 * amount stays the raw string as received.
 */
data class SbpC2CTransactionDto(

    @SerializedName("oid")
    val operationId: String? = null,

    @SerializedName("pam")
    val clientPAM: String? = null,

    @SerializedName("state")
    val transactionState: TransactionState? = null,

    /**
     * Номер телефона получателя
     */
    @SerializedName("phone_to")
    val recipientPhone: String? = null,

    /**
     * Название банка получателя
     */
    @SerializedName("bank_name")
    val recipientBank: String? = null,

    @SerializedName("amount")
    val amount: String? = null,

    /**
     * Текст ошибки неуспешной транзакции
     */
    @SerializedName("error")
    val errorMessage: String? = null,

    /**
     * Подробное описание ошибки неуспешной транзакции
     */
    @SerializedName("errorInfo")
    val errorInfo: ErrorInfoSbpC2CTransaction? = null,
)
