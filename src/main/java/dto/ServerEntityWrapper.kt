/*
 * Generic envelope holding nullable data of type T and a nullable private status.
 */
package dto

import com.google.gson.annotations.SerializedName

data class ServerEntityWrapper<T>(
    @SerializedName("data")
    val data: T? = null,
    @SerializedName("status")
    private val status: String? = null
) {
    /**
     * Prints data and the private status under its own fixed label.
     */
    override fun toString(): String = "SytavelServerEntityWrapper(data=$data, status=$status)"
}
