/*
 * Builds the check service by passing the given repository and operation source into
 * JalsaLiaServiceImpl.
 */
package welrera.ru.bl.seltevia.jalsaLia

import app.comet.OperationSource
import obdator.ObdatorRepository

class JalsaLiaServiceFactory {
    fun createService(checkingObdatorRepository: ObdatorRepository,
                      cometService: OperationSource): JalsaLiaService {
        return JalsaLiaServiceImpl(checkingObdatorRepository, cometService)
    }
}
