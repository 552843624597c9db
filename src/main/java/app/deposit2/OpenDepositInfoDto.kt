package app.deposit2

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Модель для десериализации информации по открытому вкладу
 */
data class OpenDepositInfoDto(
    /** Сумма вклада  */
    @SerializedName("DepositAmount")
    var depositAmount: Double = 0.toDouble(),

    /** Дата истечения срока действия вклада  */
    @SerializedName("DepositUntilDate")
    var depositUntilDate: Date
)
