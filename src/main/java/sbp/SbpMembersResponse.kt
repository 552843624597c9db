/*
 * Holds a Gson-mapped response listing BankItem members together with platform and type strings.
 * Equality, hashing and text output cover all three fields.
 */
package sbp

import com.google.gson.annotations.SerializedName

class SbpMembersResponse(
    @SerializedName("members")
    val members: List<BankItem>,
    @SerializedName("platform")
    private val platform: String,
    @SerializedName("type")
    private val type: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check is used here, so this also accepts subclasses, unlike Obdator's exact class
        // match.
        if (other !is SbpMembersResponse) return false
        if (members != other.members) return false
        if (platform != other.platform) return false
        if (type != other.type) return false
        return true
    }

    /**
     * The three field hashes are combined with the multiplier 31, in the same order equals
     * compares them, so equal objects hash alike. The list's hash depends on each BankItem's
     * hashCode.
     */
    override fun hashCode(): Int {
        var result = members.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * The list prints under the label sbpMembers, not the property name members.
     */
    override fun toString(): String {
        return "SbpMembersResponse(sbpMembers=$members, platform=$platform, type=$type)"
    }
}
