/*
 * Holds a date range for filtering; Gson reads and writes the private from and to fields directly,
 * and either bound may be null.
 */
package app.lorririo.dto

import com.google.gson.annotations.SerializedName
import java.util.Date

class LorriRioPeriodFilterDto(
        @SerializedName("From")
        private val from: Date?,
        @SerializedName("To")
        private val to: Date?
)
