package obdator

import app.obdator.check.JalsaLiaSettingsDto
import app.obdator.check.CheckingObdatorInProgressResultDto
import app.obdator.check.CheckingObdatorResultDto
import io.reactivex.Single

/**
 * All calls are keyed by INN. jalsaLia returns an in-progress result, and the final one
 * comes from getCheckingObdatorResult.
 */
interface ObdatorRepository {
    fun jalsaLia(inn: String): Single<CheckingObdatorInProgressResultDto>
    fun getCheckingObdatorResult(inn: String): Single<CheckingObdatorResultDto>
    fun getSettings(): Single<JalsaLiaSettingsDto>
}
