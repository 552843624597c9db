/*
 * Holds one category's title, name, description and MCC codes, as read by Gson and passed in
 * serialized form.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The name property reads the NameCategory key, and mccCodes holds every code in one string, not a
 * list.
 */
data class CategoryTexts(
    @SerializedName("Title") val title: String,
    @SerializedName("NameCategory") val name: String,
    @SerializedName("Description") val description: String,
    @SerializedName("MccCodes") val mccCodes: String
): Serializable
