/*
 * Holds the finished result of a check as a CheckingObdatorState: a success flag, inn, display
 * texts, a file URL and CheckingStatus values for the summary, fbr and kontur checks. Every field
 * has a default, so a no-argument instance means an unsuccessful result with empty texts and all
 * three statuses set to Error.
 */
package checking.obdator

import app.obdator.check.CheckingObdatorCometResultDto
import app.obdator.check.CheckingStatus

data class CheckingObdatorFinishedState(
    val isSuccess:Boolean = false,
    val inn: String = "",
    val header: String = "",
    val description: String = "",
    val summary: String = "",
    val fileUrl: String = "",
    val summaryStatus: CheckingStatus = CheckingStatus.Error,
    val fbrStatus: CheckingStatus = CheckingStatus.Error,
    val konturStatus: CheckingStatus = CheckingStatus.Error
) : CheckingObdatorState() {

    /**
     * Text fields are copied with no null fallback, unlike CheckingObdatorResult, so the DTO
     * must supply non-null strings.
     */
    constructor(dto: CheckingObdatorCometResultDto) : this(
            isSuccess = dto.isSuccess,
            inn = dto.inn,
            header = dto.header,
            description = dto.description,
            summary = dto.summary,
            fileUrl = dto.fileUrl,
            summaryStatus = dto.summaryStatusValue,
            fbrStatus = dto.fbrStatusValue,
            konturStatus = dto.konturStatusValue
    )
}
