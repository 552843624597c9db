/*
 * Request body carrying only the one_use_code boolean flag.
 */
package dto

import com.google.gson.annotations.SerializedName

class OneUseCodeRequest(
    @SerializedName("one_use_code")
    private val oneUseCode: Boolean
)
