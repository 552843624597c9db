package app.deposit2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter

/**
 * Модель для десериализации результата расчета по вкладу
 */
data class CalcDepositResultDto(
    /** Сумма вклада по окончанию срока действия вклада с учетом начисленных процентов */
    @SerializedName("Result")
    var result: Double? = null,

    /** Дата истечения срока действия вклада  */
    @JsonAdapter(value = DateAdapter::class)
    @SerializedName("DepositUntilDate")
    var depositUntilDate: Date? = null
)
