package participants.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.di2.ComponentRegistry
import app.obbeno.ObbeNoParams
import debugmenu.component.DebugMenuComponentFactory
import welrera.ru.payments.common_payments.participants.ParticipantsFragment
import paymentsapi.ComponentHolder
import payment.PaymentKind

/**
 * Singleton that creates the participants fragment or its argument bundle, delegating both to
 * ParticipantsFragment. It also lazily owns one component registry, built on first access with a
 * debug menu factory. That factory takes dependencies from initializationCallback, so the callback
 * must be assigned before componentRegistry or getComponent is first read.
 */
object ParticipantsNavigator : ParticipantsScreenFactory {

    private var cachedComponent: ComponentRegistry? = null
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var initializationCallback: InitializationCallback

    override fun createInstance(
        selectedParticipantId: String?,
        sbpPaymentType: PaymentKind,
        obbeNoParams: ObbeNoParams?
    ): Fragment {
        return ParticipantsFragment.newInstance(selectedParticipantId, sbpPaymentType, obbeNoParams)
    }

    override fun createBundle(
        selectedParticipantId: String?,
        sbpPaymentType: PaymentKind,
        obbeNoParams: ObbeNoParams?
    ): Bundle {
        return ParticipantsFragment.createArguments(selectedParticipantId, sbpPaymentType, obbeNoParams)
    }

    /** The navigator itself and its registry, under the names the payment screens read them by. */
    val instance: ParticipantsNavigator
        get() = this

    /**
     * Each read goes through getComponent, so the first read builds the registry.
     */
    val componentRegistry: ComponentRegistry
        get() = getComponent()

    // Registry is created once; the factory is registered with dependencies from the callback
    fun getComponent(): ComponentRegistry {
        if (cachedComponent == null) {
            cachedComponent = ComponentRegistry()
            val dependencies = initializationCallback.getDependencies()
            cachedComponent!!.register(DebugMenuComponentFactory(dependencies))
        }
        // Later calls return the same registry and do not consult the callback again.
        return cachedComponent!!
    }

    interface InitializationCallback {
        fun getDependencies(): ComponentHolder
    }
}
