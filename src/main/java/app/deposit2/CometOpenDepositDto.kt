package app.deposit2

import app.deposit.Currency2
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter

/**
 * Result of opening a deposit; DepositUntilDate is parsed by DateAdapter and Currency is mapped by
 * Gson onto Currency2.
 */
data class CometOpenDepositDto(
    /** Произошла ли отмена вклада  */
    @SerializedName("Fiasko")
    var fiasko: Boolean = false,

    /** Номер депозитного счета  */
    @SerializedName("DepositAccountId")
    var accountId: String,

    /** Сумма внесенная на вклад  */
    @SerializedName("DepositAmount")
    var amount: Double = 0.toDouble(),

    /** Дата окончания действия вклада  */
    @JsonAdapter(value = DateAdapter::class)
    @SerializedName("DepositUntilDate")
    var depositUntilDate: Date,

    /** Валюта вклада  */
    @SerializedName("Currency")
    var currency: Currency2
)
