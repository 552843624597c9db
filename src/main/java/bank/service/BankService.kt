/*
 * Holds one bank service's product, display and link data as an immutable Serializable record;
 * only iconDrawable is optional, defaulting to null, and must be a drawable resource id.
 */
package bank.service

import androidx.annotation.DrawableRes
import java.io.Serializable

data class BankService(
        val productName: String,

        val eventName: String,

        val name: String,

        val description: String,

        val iconAsBase64: String,

        @DrawableRes
        val iconDrawable: Int? = null,

        val serviceUrlLanding: String,

        val isEnabled: Boolean,

        val productSystem: String,

        val productGroup: String

) : Serializable {
        companion object
}
