package participants.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.obbeno.ObbeNoParams
import payment.PaymentKind

interface ParticipantsScreenFactory {

    fun createInstance(
        selectedParticipantId: String?,
        sbpPaymentType: PaymentKind,
        obbeNoParams: ObbeNoParams? = null
    ): Fragment

    /**
     * Takes the same parameters as createInstance, and obbeNoParams defaults to null in both.
     */
    fun createBundle(
        selectedParticipantId: String?,
        sbpPaymentType: PaymentKind,
        obbeNoParams: ObbeNoParams? = null
    ): Bundle
}
