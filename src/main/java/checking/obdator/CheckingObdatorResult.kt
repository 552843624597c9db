/*
 * Turns a CheckingObdatorResultDto into a check result with non-null texts, an optional last-check
 * date, a legal-entity flag and three CheckingStatus values.
 */
package checking.obdator

import app.obdator.check.CheckingObdatorResultDto
import app.obdator.check.CheckingStatus
import java.util.Date

/**
 * Not part of the CheckingObdatorState hierarchy; it also carries lastCheckDate and
 * isLegalEntity.
 */
data class CheckingObdatorResult(
        val isEnabled: Boolean,
        val inn: String,
        val header: String,
        val description: String,
        val summary: String,
        val fileUrl: String,
        val lastCheckDate: Date?,
        val isLegalEntity: Boolean,
        val summaryStatus: CheckingStatus,
        val fbrStatus: CheckingStatus,
        val konturStatus: CheckingStatus
) {

    /**
     * orEmpty turns any null DTO text into an empty string, so a null header gives "".
     * lastCheckDate passes through unchanged and stays null when the DTO has no date, so readers
     * must handle a missing date.
     */
    constructor(dto: CheckingObdatorResultDto) : this(
            isEnabled = dto.isEnabled,
            inn = dto.inn.orEmpty(),
            header = dto.header.orEmpty(),
            description = dto.description.orEmpty(),
            summary = dto.summary.orEmpty(),
            fileUrl = dto.fileUrl.orEmpty(),
            lastCheckDate = dto.lastCheckDate,
            isLegalEntity = dto.isLegalEntity,
            summaryStatus = dto.summaryStatusValue,
            fbrStatus = dto.fbrStatusValue,
            konturStatus = dto.konturStatusValue
    )
}
