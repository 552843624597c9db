package option

import com.google.gson.annotations.SerializedName

/**
 * Whether an option can be switched off now ("Code" is a confirmation status name) and the id
 * of the disconnection to confirm.
 */
data class CheckDisconnectDto(
    @SerializedName("Code")
    val code: String = "",
    @SerializedName("Data")
    val data: Data = Data()
) {
    data class Data(
        @SerializedName("Id")
        val id: String? = null
    )
}
