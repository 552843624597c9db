/*
 * Pairs an account number with a Bik, which Gson writes under the keys "Number" and "Bik".
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

data class CheckBankAccountDto(

        @SerializedName("Number")
        val number: String,

        @SerializedName("Bik")
        val bik: String
)
