/*
 * Holds the request object that BankCard reads from "Request". DateAdapter parses the delivery and
 * expiry dates, and the status is kept as a raw string.
 */
package welrera.ru.repository.bankaccounts.datamodel

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter

data class CardRequestData(
    @JsonAdapter(DateAdapter::class)
    @SerializedName("ExpectedDeliveryDate")
    val expectedDeliveryDate: Date,

    @JsonAdapter(DateAdapter::class)
    @SerializedName("ExpireDate")
    val expireDate: Date,

    @SerializedName("FullMask")
    val fullMask: String,

    @SerializedName("Id")
    val id: String,

    @SerializedName("TrackLink")
    val trackLink: String,

    @SerializedName("TrackNumber")
    val trackNumber: String,

    @SerializedName("Status")
    val _status: String

) : Serializable {

    /**
     * Converted on every read, so BankCard's hasRequest and hasAcceptedRequest always compare
     * against ProcessStatus.fromValue of the stored string.
     */
    val status: ProcessStatus
        get() = ProcessStatus.fromValue(_status)
}
