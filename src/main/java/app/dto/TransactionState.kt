/*
 * Maps the JSON strings "ok" and "err" to constants; Gson gives null for any other value.
 */
package app.dto

import com.google.gson.annotations.SerializedName

enum class TransactionState(private val value: String) {

    @SerializedName("ok")
    OK("ok"),

    @SerializedName("err")
    ERROR("err");
}
