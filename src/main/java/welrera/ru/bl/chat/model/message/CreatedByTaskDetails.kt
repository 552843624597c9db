/*
 * Task details holding raw event JSON and a Gson instance; the nested class maps the
 * "CreatedByTask" key to a nullable flag.
 */
package welrera.ru.bl.chat.model.message

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class CreatedByTaskDetails(
    private val eventData: String,
    private val gson: Gson
) : TaskDetails() {

    private data class CreatedByTask(
        @SerializedName("CreatedByTask")
        val isCreatedByTask: Boolean? = null
    )
}
