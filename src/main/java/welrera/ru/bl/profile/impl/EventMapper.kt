/*
 * Casts payloads to CertificatePayload, throwing ClassCastException unless EventFilter ran first.
 */
package welrera.ru.bl.profile.impl

import app.comet.BasePayload
import app.comet.CertificatePayload

object EventMapper : (BasePayload) -> CertificatePayload {
    override fun invoke(it: BasePayload): CertificatePayload = it as CertificatePayload
}
