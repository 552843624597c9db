/*
 * Maps the QuaveVia payment category to a QR payment fragment and owns a lazily built component
 * registry for it. The registry is created on first use of diContainer, which registers a
 * component initializer built from the dependencies the base factory returns. interactor, onShow
 * and onHide each look up the same registered factory by the component class name and throw
 * IllegalStateException if it is absent.
 */
package app.quavevia

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.evmeren.PointOwnerType
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import app.modules.AppDependencies as IQuaveViaDependencies
import pelnetro.di.PelneTroComponentInitializer
import pelnetro.di.PelneTroComponent2 as PelneTroFeatureComponent
import welrera.ru.payments.payments_by_qr.ui.PelneTroFragment
import participants.navigation.AvailabilityProvider

object PelneTroFeature : BaseFeatureFragment() {

    override val featureRoute = PaymentCategory.QuaveVia

    /**
     * A missing transaction or qrId becomes an empty string, so a fragment is created in every
     * case.
     */
    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType
    ): Fragment =
        PelneTroFragment.create(transaction?.qrId ?: "")

    /**
     * Evaluated on each access: it obtains the component from the registry and exposes its store
     * as the availability provider.
     */
    override val interactor: AvailabilityProvider get() {
        val registry = diContainer
        val factory = registry.factories[PelneTroFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${PelneTroFeatureComponent::class.java.name} not registered")
        return (registry.getComponent(factory) as PelneTroFeatureComponent).store
    }


    /**
     * The dependencies from factory must be the app dependency type, or the cast throws on first
     * access.
     */
    private val componentHolder: Lazy<ComponentRegistry> = lazy {
        ComponentRegistry().apply {
            register(
                PelneTroComponentInitializer(
                    factory.invoke() as IQuaveViaDependencies
                )
            )
        }
    }

    val diContainer: ComponentRegistry
        get() = componentHolder.value

    override fun onShow() {
        val registry = diContainer
        val factory = registry.factories[PelneTroFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${PelneTroFeatureComponent::class.java.name} not registered")
        // Hands the registered factory back to the registry without obtaining the component
        registry.release(factory)
    }

    override fun onHide() {
        val registry = diContainer
        val factory = registry.factories[PelneTroFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${PelneTroFeatureComponent::class.java.name} not registered")
        registry.getComponent(factory) as PelneTroFeatureComponent
    }
}
