/*
 * Gson target for the replenishment points reply, with value equality and a readable dump over all
 * four fields.
 */
package replenishment

import com.google.gson.annotations.SerializedName
import app.model.replenishment.Limit
import app.model.replenishment.LimitData
import app.model.replenishment.ReplenishmentPoint

class GetReplenishmentPointsResponse {

    @SerializedName("totalCount")
    val totalCount = 0
    @SerializedName("items")
    lateinit var items: List<ReplenishmentPoint>
    @SerializedName("Limits")
    lateinit var limits: LimitData
    /**
     * Stays null when the reply has no LimitsList key.
     */
    @SerializedName("LimitsList")
    val limitsList: List<Limit>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetReplenishmentPointsResponse) return false

        if (totalCount != other.totalCount) return false
        if (items != other.items) return false
        if (limits != other.limits) return false
        if (limitsList != other.limitsList) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step, so equal objects
     * give equal hashes; a null limitsList counts as 0.
     */
    override fun hashCode(): Int {
        var result = totalCount.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + limits.hashCode()
        result = 31 * result + (limitsList?.hashCode() ?: 0)
        return result
    }


    /**
     * The labels differ from the field names: items prints as replenishmentPointList.
     */
    override fun toString(): String {
        return "GetReplenishmentPointsResponse(" +
                "totalCount=$totalCount, " +
                "replenishmentPointList=$items, " +
                "limitData=$limits, " +
                "limitList=$limitsList" +
                ")";
    }
}
