/*
 * Pairs a confirmation status with the data from a disconnect check.
 */
package app.option.model

import app.enums.ConfirmationStatus
import model.CheckDisconnectData

data class CheckDisconnect(
    val status: ConfirmationStatus,
    val data: CheckDisconnectData
)
