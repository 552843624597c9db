/*
 * Gson-mapped ticket record with sixteen nullable fields, each left null when the JSON omits its
 * key. Seven have public accessors: ticketId, lastEditMskDateTime, ruType, number, omniState,
 * comment and files. The other nine are private and show up only through equals, hashCode and
 * toString. Equality compares all sixteen, files included, so two tickets with the same id but
 * different comments are unequal.
 */
package app.tickets

import com.google.gson.annotations.SerializedName

class TicketDto {

    /**
     * Filled from the JSON key "id". The property name differs, so a rename must keep this
     * annotation.
     */
    @SerializedName("id")
    var ticketId: String? = null

    /**
     * Kept as the raw string sent by the server; no date parsing happens in this class.
     */
    @SerializedName("lastEditMskDateTime")
    var lastEditMskDateTime: String? = null

    @SerializedName("createMskDateTime")
    private var createMskDateTime: String? = null

    @SerializedName("type")
    private var type: String? = null

    /**
     * The keys ru_type and ru_state reach the camel-case properties ruType and ruState only
     * through their annotations.
     */
    @SerializedName("ru_type")
    var ruType: String? = null

    @SerializedName("briefInfo")
    private var briefInfo: String? = null

    @SerializedName("number")
    var number: Int? = null

    @SerializedName("state")
    private var state: String? = null

    @SerializedName("ru_state")
    private var ruState: String? = null

    /**
     * A missing key leaves null, which equals treats as different from false. In hashCode null
     * adds 0, while false adds 1237 and true adds 1231.
     */
    @SerializedName("available")
    private var available: Boolean? = null

    @SerializedName("elapsedTime")
    private var elapsedTime: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("omniState")
    var omniState: String? = null

    @SerializedName("externalLink")
    private var externalLink: String? = null

    @SerializedName("comment")
    var comment: String? = null

    /**
     * Compared in order by equals, since List equality checks elements pairwise, each through
     * FileTicketDataDto.equals.
     */
    @SerializedName("files")
    var files: List<FileTicketDataDto>? = null


    /**
     * Checks the fields in declaration order and returns false at the first mismatch. Kotlin's !=
     * treats two nulls as equal and null against a value as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketDto) return false

        if (ticketId != other.ticketId) {
            return false
        }
        if (lastEditMskDateTime != other.lastEditMskDateTime) {
            return false
        }
        if (createMskDateTime != other.createMskDateTime) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (ruType != other.ruType) {
            return false
        }
        if (briefInfo != other.briefInfo) {
            return false
        }
        if (number != other.number) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (ruState != other.ruState) {
            return false
        }
        if (available != other.available) {
            return false
        }
        if (elapsedTime != other.elapsedTime) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (omniState != other.omniState) {
            return false
        }
        if (externalLink != other.externalLink) {
            return false
        }
        if (comment != other.comment) {
            return false
        }
        if (files != other.files) {
            return false
        }

        return true
    }

    /**
     * Folds all sixteen fields in the same order as equals, multiplying by 31 and counting null as
     * 0, so equal tickets always hash alike. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = ticketId?.hashCode() ?: 0
        result = 31 * result + (lastEditMskDateTime?.hashCode() ?: 0)
        result = 31 * result + (createMskDateTime?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (ruType?.hashCode() ?: 0)
        result = 31 * result + (briefInfo?.hashCode() ?: 0)
        result = 31 * result + (number?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (ruState?.hashCode() ?: 0)
        result = 31 * result + (available?.hashCode() ?: 0)
        result = 31 * result + (elapsedTime?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (omniState?.hashCode() ?: 0)
        result = 31 * result + (externalLink?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (files?.hashCode() ?: 0)

        return result
    }

    /**
     * Prints the available field under the label availableIFrame, so search logs for that label
     * rather than the property name.
     */
    override fun toString(): String {
        return "TicketDto(ticketId=$ticketId, lastEditMskDateTime=$lastEditMskDateTime, " +
                "createMskDateTime=$createMskDateTime, type=$type, ruType=$ruType, " +
                "briefInfo=$briefInfo, number=$number, state=$state, ruState=$ruState, " +
                "availableIFrame=$available, elapsedTime=$elapsedTime, " +
                "title=$title, omniState=$omniState, externalLink=$externalLink, comment=$comment, files=$files)"
    }

}
