/*
 * Gson-mapped list of credits, each holding raw id, type and state strings. Its state and type
 * getters map those strings onto CreditStateStatus and CreditType by exact server code on every
 * read.
 */
package app.events

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditStateListResponse(
    @SerializedName("Credits") val credits: List<CreditState>
) : Serializable {

    data class CreditState(
        @SerializedName("Id") private val id: String,
        @SerializedName("CreditType") private val creditType: String,
        @SerializedName("State") private val creditState: String
    ) : Serializable {
        /**
         * Looks for a CreditStateStatus whose serverCode exactly matches the raw state. The result
         * is typed Enum<*> because, when nothing matches, the fallback returned is
         * CreditType.NONE.
         */
        val state: Enum<*>
            get() {
                for (status in CreditStateStatus.values()) {
                    if (status.serverCode == creditState) {
                        return status
                    }
                }
                return CreditType.NONE
            }

        /**
         * Same exact-match scan as CreditType.fromType, so "Kzn" gives KZN and any unknown string
         * gives NONE.
         */
        val type: CreditType
            get() {
                for (type in CreditType.values()) {
                    if (type.creditType == creditType) {
                        return type
                    }
                }
                return CreditType.NONE
            }
    }

    enum class CreditStateStatus(val serverCode: String) {
        NONE("None"),
        HIDE("Hide"),
        AVAILABLE("Available"),
        OFFERED("Offered"),
        ISSUED("Issued"),
        TECH_WAITING("TechWaiting"),
        WAITING("Waiting"),
        ERROR("Error"),
        REJECTED("Rejected"),
        SOFT_REJECTED("SoftRejected");
    }
}
