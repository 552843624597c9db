/*
 * Feature entry point that always reports itself available and builds VellaVexFragment instances.
 * Its ComponentRegistry is built on the first read of component: factory() is cast to
 * IC2gPaymentsDependencies, and a VellaVexComponentFactory is registered with it. onShow and
 * onHide both look up the C2gFeatureComponent factory by class name and fetch the component from
 * the registry, so whichever runs first builds the registry.
 */
package app.vellavex

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.payments.c2g.C2gFeatureComponent
import app.payments.c2g.VellaVexComponentFactory
import app.evmeren.PointOwnerType
import io.reactivex.Single
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.payments.c2g_payments.ui.VellaVexFragment
import participants.navigation.AvailabilityProvider

object VellaVexFeature : BaseFeatureFragment() {
    /**
     * The getter creates a new AvailabilityProvider on every read, and each one emits true once
     * without checking any state.
     */
    override val interactor: AvailabilityProvider
        get() = object : AvailabilityProvider {
            override fun observeAvailability(): Single<Boolean> {
                return Single.just(true)
            }
        }

    override val featureRoute: PaymentCategory = PaymentCategory.VellaVex

    fun createFragment(uin: String): Fragment {
        return VellaVexFragment.create(uin)
    }

    /**
     * Ignores every argument and creates the fragment without a uin, unlike the overload above.
     */
    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType
    ): Fragment {
        return VellaVexFragment.create()
    }

    val component: ComponentRegistry
        get() = componentLazy.value

    /**
     * Kotlin's default synchronized lazy builds the registry and its one registration only once,
     * even across threads; if factory() is not an IC2gPaymentsDependencies, the cast throws
     * ClassCastException and the next read of component tries again.
     */
    private val componentLazy = lazy {
        ComponentRegistry().apply {
            val dependenciesProvider = factory() as IC2gPaymentsDependencies
            register(VellaVexComponentFactory(dependenciesProvider))
        }
    }

    override fun onShow() {
        // Resolves the feature component; throws if its factory is not registered
        val registry = component
        // The factories map is keyed by the component interface's fully qualified class name.
        val factory = registry.factories[C2gFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${C2gFeatureComponent::class.java.name} not registered")
        // The cast throws ClassCastException if the registry returns any other type.
        val component = registry.getComponent(factory) as C2gFeatureComponent

    }

    /**
     * Performs the same resolution as onShow.
     */
    override fun onHide() {
        // Resolves the feature component; throws if its factory is not registered
        val registry = component
        val factory = registry.factories[C2gFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${C2gFeatureComponent::class.java.name} not registered")
        val component = registry.getComponent(factory) as C2gFeatureComponent

    }
}
