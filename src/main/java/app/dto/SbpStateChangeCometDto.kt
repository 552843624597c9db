/*
 * Holds a company's SBP state change from JSON, with hand-written value equality on company id and
 * status.
 */
package app.dto

import com.google.gson.annotations.SerializedName

class SbpStateChangeCometDto {

    /**
     * Идентификатор компании
     */
    @SerializedName("CompanyId")
    lateinit var companyId: String

    @SerializedName("Status")
    lateinit var status: String


    /**
     * Both lateinit properties must be assigned first, since reading an unset one throws here.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is SbpStateChangeCometDto) false
        else if (companyId != other.companyId) false
        else if (status != other.status) false
        else true
    }


    /**
     * Equals 31 * companyId hash + status hash, matching equals.
     */
    override fun hashCode(): Int {
        var result = companyId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }


    override fun toString(): String {
        return "SbpStateChangeCometDto(companyId=$companyId, status=$status)"
    }
}
