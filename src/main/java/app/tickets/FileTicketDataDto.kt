/*
 * Gson-mapped, Java-Serializable record read from the keys fileid, name, type and mime. Equality,
 * hashing and toString cover all four fields, including the private mime, which has no other
 * reader in this class.
 */
package app.tickets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Class contains information about files
 * file id, name, data type, file type
 */

class FileTicketDataDto : Serializable {
    /**
     * The JSON key is all lowercase, unlike the property. Gson matches keys exactly, so a "fileId"
     * key would leave this null.
     */
    @SerializedName("fileid")
    var fileId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("mime")
    private var mime: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileTicketDataDto) return false

        if (fileId != other.fileId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (type != other.type) {
            return false
        }
        if (mime != other.mime) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance with only name set hashes to name.hashCode() * 31 *
        // 31.
        var result = fileId?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (mime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FileTicketDataDto(fileId=$fileId, name=$name, type=$type, mime=$mime)"
    }

}
