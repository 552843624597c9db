/*
 * CheckingObdatorState for a check that is still running, with a success flag and counts of
 * available and total checks copied from the DTO.
 */
package checking.obdator

import app.obdator.check.CheckingObdatorInProgressResultDto

data class CheckingObdatorInProgressState(

        val isSuccess: Boolean,
        val availableCheckCount: Int,
        val allCheckCount: Int
) : CheckingObdatorState() {

    constructor(dto: CheckingObdatorInProgressResultDto) : this(
            isSuccess = dto.isSuccess,
            availableCheckCount = dto.availableCheckCount,
            allCheckCount = dto.allCheckCount
    )
}
