/*
 * An Action subtype with a mutable task id and group name, which Gson reads from the keys TaskId
 * and RelatedGroupName.
 */
package welrera.ru.bl.transactions.dataModel

import com.google.gson.annotations.SerializedName

class TaskRelation : Action() {
    @SerializedName("TaskId")
    var taskId: String? = null

    @SerializedName("RelatedGroupName")
    var relatedChatGroupName: String? = null

    companion object
}
