/*
 * Models a response that carries a code and a message block with a title, subtitle, text and a
 * list of numbers.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.SerializedName

data class CheckAccountData(

        @SerializedName("Code")
        val code: String,

        @SerializedName("Data")
        val data: CheckAccountMessage
) {
    /**
     * Declared inner, so each instance holds a reference to its enclosing CheckAccountData; its
     * fields are private, and no accessors are declared in this class.
     */
    inner class CheckAccountMessage(
            @SerializedName("Title")
            private var title: String? = null,

            @SerializedName("SubTitle")
            private var subTitle: String? = null,

            @SerializedName("Text")
            private var text: String? = null) {
        @SerializedName("Numbers")
        private val numbers: List<String>? = null
    }
}
