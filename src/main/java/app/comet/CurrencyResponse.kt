/*
 * Exposes a BankDto parsed from "Data", which only deserialization can set.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import bank.forms.dto.BankDto

class CurrencyResponse protected constructor() : BasePayload() {
    @SerializedName("Data")
    lateinit var data: BankDto
        private set

    companion object
}
