package seltevia.connection

import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraConnectionStatus

/**
 * This holds only the status, and approveConnectSelteVia emits one for each result.
 */
data class SelteViaConnectionResult(
    val status: BelriTraConnectionStatus
)
