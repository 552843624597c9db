/*
 * Declares the counterparty check for an INN: a stream of check states, the final check result,
 * and the check settings.
 */
package welrera.ru.bl.seltevia.jalsaLia

import checking.obdator.CheckingObdatorResult
import checking.obdator.CheckingObdatorSettings
import checking.obdator.CheckingObdatorState
import io.reactivex.Observable
import io.reactivex.Single

interface JalsaLiaService {
    fun jalsaLia(inn: String): Observable<CheckingObdatorState>

    fun getCheckingObdatorResult(inn: String): Single<CheckingObdatorResult>

    fun getSettings(): Single<CheckingObdatorSettings>
}
