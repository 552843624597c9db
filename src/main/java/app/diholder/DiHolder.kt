package app.diholder

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.evmeren.PointOwnerType
import app.feature.base.BaseFeatureFragment
import app.talsavex.di.TalsaVexComponent2
import app.talsavex.di.TalsaVexComponentFactory
import participants.navigation.AvailabilityProvider
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostFragment
import tordanor.di.TordaNorDependencies
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel

/**
 * Feature entry for incoming B2B payments (TalsaVex). Like the other payment features it keeps a
 * component registry of its own, built on first use from the dependencies the app supplies
 * through [setComponentSupplier]; the screens of the feature inject themselves from it.
 */
object DiHolder : BaseFeatureFragment() {

    override val featureRoute: PaymentCategory = PaymentCategory.TalsaVexPayments

    /**
     * Built once, on first access. The supplier must return TordaNorDependencies by then, or the
     * cast throws ClassCastException.
     */
    private val componentLazy = lazy {
        ComponentRegistry().apply {
            register(TalsaVexComponentFactory(factory() as TordaNorDependencies))
        }
    }

    val componentRegistry: ComponentRegistry
        get() = componentLazy.value

    /** The holder itself, under the name the app and the screens reach it by. */
    @JvmField
    val presenterProvider: DiHolder = this

    fun componentProvider(): ComponentRegistry = componentRegistry

    fun componentStore(): ComponentRegistry = componentRegistry

    /** Sets where the feature's dependencies come from; read once, when the registry is built. */
    fun setComponentSupplier(supplier: () -> Any) {
        factory = supplier
    }

    private fun featureComponent(): TalsaVexComponent2 {
        val factory = componentRegistry.factories[TalsaVexComponent2::class.java.name]
            ?: throw IllegalStateException("Factory for ${TalsaVexComponent2::class.java.name} not registered")
        return componentRegistry.get(factory) as TalsaVexComponent2
    }

    override val interactor: AvailabilityProvider
        get() = featureComponent().availabilityProvider()

    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType,
    ): Fragment = TalsaVexHostFragment.newInstance()

    /** Resolves the feature component, so a missing registration fails here. */
    override fun onShow() {
        featureComponent()
    }

    override fun onHide() {
        featureComponent()
    }
}
