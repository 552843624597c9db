/*
 * Holds the summary of one task: its id, status, read flags, unread count, performer, whether the
 * client may continue or reopen it, a timestamp, rating info and service requests. equals and
 * hashCode cover all eleven fields in the same order, so a new field must be added to both to keep
 * them consistent.
 */
package task.dto2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date
import ru.welrera.core.network.adapters.DateAdapter
import rating.TaskRatingInfoDto
import task.dto.PerformerDto

class TaskHeaderDto {
    @SerializedName("Id")
    var id: String? = null

    /**
     * Primitive fields keep false or 0 when their key is absent, because the class has a
     * no-argument constructor that Gson uses, running these initializers.
     */
    @SerializedName("ReadByClient")
    var readByClient: Boolean = false

    @SerializedName("ReadByPerformer")
    var readByPerformer: Boolean = false

    @SerializedName("Status")
    var status: String? = null

    @SerializedName("UnreadHistoriesCount")
    var unreadHistoriesCount: Int = 0

    @SerializedName("Performer")
    var performer: PerformerDto? = null

    @SerializedName("CanClientContinue")
    var canClientContinue: Boolean = false

    @SerializedName("CanClientReopen")
    var canClientReopen: Boolean = false

    /**
     * Gson hands this field to DateAdapter instead of its default Date handling, so the accepted
     * text format is whatever that adapter parses.
     */
    @JsonAdapter(DateAdapter::class)
    @SerializedName("TimeStamp")
    var timeStamp: Date? = null

    @SerializedName("EvaluationInfo")
    var evaluationInfo: TaskRatingInfoDto? = null

    @SerializedName("ServiceRequests")
    var serviceRequests: List<String>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskHeaderDto) return false

        if (id != other.id) return false
        // Dates are equal when they hold the same instant in milliseconds.
        if (timeStamp != other.timeStamp) return false
        if (readByClient != other.readByClient) return false
        if (readByPerformer != other.readByPerformer) return false
        if (status != other.status) return false
        if (unreadHistoriesCount != other.unreadHistoriesCount) return false
        if (performer != other.performer) return false
        if (canClientContinue != other.canClientContinue) return false
        if (canClientReopen != other.canClientReopen) return false
        if (evaluationInfo != other.evaluationInfo) return false
        if (serviceRequests != other.serviceRequests) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (timeStamp?.hashCode() ?: 0)
        // Booleans add 1 or 0 instead of their own hash codes, which still agrees with equals.
        result = 31 * result + (if (readByClient) 1 else 0)
        result = 31 * result + (if (readByPerformer) 1 else 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        // An Int hashes to its own value, so a count of 3 adds 3 before the next multiply.
        result = 31 * result + unreadHistoriesCount.hashCode()
        result = 31 * result + (performer?.hashCode() ?: 0)
        result = 31 * result + (if (canClientContinue) 1 else 0)
        result = 31 * result + (if (canClientReopen) 1 else 0)
        result = 31 * result + (evaluationInfo?.hashCode() ?: 0)
        result = 31 * result + (serviceRequests?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels unreadMessagesCount and taskRatingInfo stand for unreadHistoriesCount and
     * evaluationInfo, so search logs by those labels.
     */
    override fun toString(): String {
        return "TaskHeaderDto(id=$id, timeStamp=$timeStamp, readByClient=$readByClient, " +
                "readByPerformer=$readByPerformer, status=$status, " +
                "unreadMessagesCount=$unreadHistoriesCount, performer=$performer, " +
                "canClientContinue=$canClientContinue, canClientReopen=$canClientReopen, " +
                "taskRatingInfo=$evaluationInfo, serviceRequests=$serviceRequests)"
    }
}
