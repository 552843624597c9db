package app.deposit2

import com.google.gson.annotations.SerializedName

/**
 * Модель для десериализации информации по депозиту
 */
data class DepositInfoDto(
    /** Идентификатор депозита  */
    @SerializedName("Id")
    var id: String? = null,

    /** Период  */
    @SerializedName("Period")
    var period: Int? = null,

    /** Процентная ставка  */
    @SerializedName("Rate")
    var rate: Double? = null,

    /** Валюта  */
    @SerializedName("Currency")
    var currency: String? = null,

    /** Минимальная сумма пополнения  */
    @SerializedName("MinAmount")
    var minAmount: Int? = null
)
