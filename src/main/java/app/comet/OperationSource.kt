package app.comet

import io.reactivex.Observable as r_2

/**
 * Both members expose only the base payload type, so callers must check the concrete class.
 */
interface OperationSource {
    val activeOperations: r_2<BasePayload>
    val archivedOperations: r_2<BasePayload>
}
