/*
 * Holds a nullable installation identifier and auth token, compared by value.
 */
package installation

class InstallationId(
        val fid: String?,
        val authToken: String?
) {

    /**
     * Equal only when both the identifier and the token match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallationId) return false

        if (fid != other.fid) return false
        if (authToken != other.authToken) return false

        return true
    }

    /**
     * Null fields hash as 0, keeping the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = fid?.hashCode() ?: 0
        result = 31 * result + (authToken?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "FirebaseInstallationId(fid=$fid, authToken=$authToken)"

}
