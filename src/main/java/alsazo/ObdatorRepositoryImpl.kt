/*
 * Implements ObdatorRepository as a thin pass-through: each of its three methods forwards to the
 * injected ICheckingObdatorApi and returns that API's Single unchanged, with no caching, mapping
 * or error handling, so timing and failures come from the API.
 */
package alsazo

import app.obdator.check.JalsaLiaSettingsDto
import app.obdator.check.CheckingObdatorInProgressResultDto
import app.obdator.check.CheckingObdatorResultDto
import obdator.ObdatorRepository
import io.reactivex.Single
import welrera.ru.repository.seltevia.jalsaLia.ICheckingObdatorApi

class ObdatorRepositoryImpl(
    private val iCheckingObdatorApi: ICheckingObdatorApi
) : ObdatorRepository {

    /**
     * inn is passed on as given, with no check for empty or malformed values.
     */
    override fun jalsaLia(inn: String): Single<CheckingObdatorInProgressResultDto> {
        return iCheckingObdatorApi.jalsaLia(inn)
    }

    /**
     * Returns a result DTO, while jalsaLia returns an in-progress DTO for the same inn.
     */
    override fun getCheckingObdatorResult(inn: String): Single<CheckingObdatorResultDto> {
        return iCheckingObdatorApi.getCheckingObdatorResult(inn)
    }

    override fun getSettings(): Single<JalsaLiaSettingsDto> {
        return iCheckingObdatorApi.getSettings()
    }

}
