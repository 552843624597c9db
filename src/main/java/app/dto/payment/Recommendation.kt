/*
 * Gson model of a recommendation: its title, description and list of rule strings.
 */
package app.dto.payment

import com.google.gson.annotations.SerializedName

data class Recommendation(

        @SerializedName("Title")
        val title: String,

        @SerializedName("Description")
        val description: String,

        @SerializedName("Rules")
        val rules: List<String>
)
