/*
 * Predicate passing only certificate payloads, applied before EventMapper so its cast succeeds.
 */
package welrera.ru.bl.profile.impl

import app.comet.BasePayload
import app.comet.CertificatePayload

object EventFilter : (BasePayload) -> Boolean {
    override fun invoke(it: BasePayload) = it is CertificatePayload
}
