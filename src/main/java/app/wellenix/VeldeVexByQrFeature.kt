/*
 * Binds the QR payment category to its screen and feature component. createFragment needs only the
 * transaction's QR id. interactor, onShow and onHide resolve the component from a registry that is
 * built lazily on first use from factory.invoke(); they look it up by class name and throw
 * IllegalStateException if it is absent.
 */
package app.wellenix

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.evmeren.PointOwnerType
import app.transfer.deps.FeatureDependencies as IB2bPaymentsDependencies
import app.veldevex.qr.VeldeVexByQrComponent as B2bFeatureComponent
import app.veldevex.qr.VeldeVexByQrFeature as B2bFeatureComponentFactory
import welrera.ru.b2b_payments.ui.VeldeVexByQrFragment
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import participants.navigation.AvailabilityProvider

object VeldeVexByQrFeature : BaseFeatureFragment() {

    override val featureRoute: PaymentCategory = PaymentCategory.VeldeVexByQr

    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType,
    ): Fragment {
        // All other arguments are ignored; a null transaction or a null qrId yields an empty id.
        return VeldeVexByQrFragment.newInstance(transaction?.qrId ?: "")
    }

    override val interactor: AvailabilityProvider
        get() {
            val registry = component
            // The lookup key is the component class's fully qualified name; a missing entry throws
            // instead of returning null.
            val factory = registry.providers[B2bFeatureComponent::class.java.name]
                ?: throw IllegalStateException("Factory for ${B2bFeatureComponent::class.java.name} not registered")
            return (registry.get(factory) as B2bFeatureComponent).dependencies
        }

    override fun onShow() {
        // Resolves the feature component so that a missing registration fails here.
        val registry = component
        val factory = registry.providers[B2bFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${B2bFeatureComponent::class.java.name} not registered")
        val featureComponent = registry.get(factory) as B2bFeatureComponent
    }

    override fun onHide() {
        // Same lookup as onShow, so hiding also fails when the factory is unregistered.
        val registry = component
        val factory = registry.providers[B2bFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${B2bFeatureComponent::class.java.name} not registered")
        val featureComponent = registry.get(factory) as B2bFeatureComponent
    }

    /**
     * Built once; factory must return IB2bPaymentsDependencies here or the cast
     * throws ClassCastException.
     */
    private val componentLazy = lazy {
        // A fresh registry receives this feature's factory; Kotlin's default lazy synchronizes the
        // first build across threads.
        ComponentRegistry().apply {
            registerProviders(
                B2bFeatureComponentFactory(
                    VeldeVexByQrFeature.factory.invoke() as IB2bPaymentsDependencies,
                ),
            )
        }
    }

    /**
     * The first read from interactor, onShow or onHide triggers the build; later reads reuse the
     * same registry.
     */
    val component: ComponentRegistry
        get() = componentLazy.value
}
