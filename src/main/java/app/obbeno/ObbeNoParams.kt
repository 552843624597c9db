/*
 * A serializable holder for a flag plus selected participant ids and objects, mapped to Gson
 * names. Every field is mutable and defaults to false or an empty list.
 */
package app.obbeno

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ObbeNoParams(
    @field:SerializedName("IsObbeNo") var isObbeNo: Boolean = false,
    @field:SerializedName("SelectedParticipantsId") var selectedParticipantsId: List<String> = emptyList(),
    @field:SerializedName("SelectedParticipants") var selectedParticipants: List<BankParticipant> = emptyList()
) : Serializable
