package app.c2g

import app.sbp.status.ResultStatus
import java.util.Date

/**
 * Only hasActiveSearch and items are non-null. Uin, timestamp and status may be absent.
 */
data class C2gSearchResponse(
    @F1.c("HasActiveSearch") val hasActiveSearch: Boolean,
    @F1.c("Uin") val uin: String?,
    @F1.c("Timestamp") val timestamp: Date?,
    @F1.c("Status") val status: ResultStatus?,
    @F1.c("Items") val items: List<C2gChargeInfo>
)
