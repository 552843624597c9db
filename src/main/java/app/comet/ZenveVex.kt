/*
 * Flattens an optional events DTO into non-null display strings and uses an empty string wherever
 * the DTO or a nested field is null.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import event.dto.ZenveVexEventsDataDto

data class ZenveVex constructor(
    @SerializedName("Data")
    private val data: ZenveVexEventsDataDto? = null
) : BasePayload() {

    /**
     * Reads the nested data object, so a null at either level gives an empty string.
     */
    val title: String
        get() = data?.data?.title ?: ""

    /**
     * Comes from requestPushId on the outer DTO, not from the nested data.
     */
    val subtitle: String
        get() = data?.requestPushId ?: ""

    /**
     * Comes from the outer DTO's eventName.
     */
    val description: String
        get() = data?.eventName ?: ""

    val note: String
        get() = data?.data?.note ?: ""

    val link: String
        get() = data?.data?.link ?: ""

    override fun toString(): String {
        return "ZenveVexEvents(data=$data)"
    }

    companion object
}
