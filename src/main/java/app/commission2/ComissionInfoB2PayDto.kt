/*
 * Holds a single commission value; @field puts the annotation on the backing field, which is what
 * Gson reads.
 */
package app.commission2

import com.google.gson.annotations.SerializedName

data class CommissionInfoB2PayDto(@field:SerializedName(value = "Comission") val comission: Double = 0.0)
