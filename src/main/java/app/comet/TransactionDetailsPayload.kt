package app.comet

import com.google.gson.annotations.SerializedName
import welrera.ru.bl.transactions.details.dto.PayrollActionResultDto

/**
 * Comet message "PayrollStatusChangedPushMessage". Built only by deserialization; reading data before "Data" is set throws.
 */
class TransactionDetailsPayload protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: PayrollActionResultDto
        private set

    companion object
}
