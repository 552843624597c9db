package app.obbeno

import com.google.gson.annotations.SerializedName as c
import java.io.Serializable

/**
 * Every property has a default, so the class also has a no-argument constructor.
 */
data class ObbeNoParams(
    @field:c("IsObbeNo") var isObbeNo: Boolean = false,
    @field:c("SelectedParticipantsId") var selectedParticipantsId: List<String> = emptyList(),
    @field:c("SelectedParticipants") var selectedParticipants: List<BankParticipant> = emptyList()
) : Serializable
