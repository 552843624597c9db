/*
 * Predicate over BasePayload values that accepts five payload types outright, accepts
 * AddressPayload only when its data is present, and rejects everything else.
 */
package welrera.ru.payments.telephone_payments.ui.main

import app.comet.AddressPayload
import app.comet.BasePayload
import app.comet.ConditionsResponse
import app.comet.LimitsPayload
import app.comet.RegisterLegalEntityStatus
import app.comet.SBPC2CReceiverInfo
import app.comet.SummaryPayload

/**
 * For example, an AddressPayload with null data gives false, and any payload type not listed gives
 * false.
 */
internal val TerminalStateFilter: (BasePayload) -> Boolean = {
    when (it) {
        is RegisterLegalEntityStatus, is LimitsPayload, is SBPC2CReceiverInfo, is SummaryPayload, is ConditionsResponse -> true
        is AddressPayload -> it.data != null
        else -> false
    }
}
