/*
 * Holds one tariff option's display data: its price, name and description, its connected and
 * suspended counts, its button flags, product type, code, status and expiry date.
 */
package app.option.model

import app.enums.AccountStatus
import app.enums.ProductType
import java.util.Date
import task.dto.MessagePayloadDto

data class Option(
    val price: String,
    val name: String,
    val description: String,
    val countConnected: Int,
    val countSuspended: Int,
    val showButton: Boolean,
    val showDisconnectButton: Boolean,
    val tariffOption: ProductType,
    val code: String,
    val status: AccountStatus,

    val descriptionPayload: List<List<MessagePayloadDto>>?,

    val activeUntil: Date,

    val tooltips: List<String>?
)
