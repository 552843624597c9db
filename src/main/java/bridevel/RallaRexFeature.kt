/*
 * Feature entry that builds the RallaRex payment fragment and resolves its component from a
 * registry created on first use. createFragment prefers the transaction's bank account over the
 * one passed in and copies the transaction's import source into the fragment params. onShow,
 * onHide and interactor each look up the registered factory by the component class name and throw
 * if it is absent. interactor returns the component's router as the availability provider.
 */
package bridevel

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.evmeren.PointOwnerType
import component.ComponentProvider
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import app.ui.host.AppComponent as IRallaRexDependencies
import app.payments.RallaRexComponent as ObdatorFeatureComponent
import app.payments.RallaRexComponentFactory
import welrera.ru.payments.obdator_payments.ui.RallaRexFragment
import welrera.ru.payments.obdator_payments.ui.RallaRexFragmentParams
import participants.navigation.AvailabilityProvider

object RallaRexFeature : BaseFeatureFragment() {

    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType
    ): Fragment {
        // The transaction's account wins; with no transaction, the passed bankAccountId is used
        // and may be null.
        val accountId = transaction?.bankAccountId ?: bankAccountId
        return RallaRexFragment.newInstance(
            RallaRexFragmentParams(
                bankAccountId = accountId,
                obdatorId = obdatorId,
                transaction = transaction,
                paymentAction = paymentAction,
                importedFrom = transaction?.importedFrom ?: ""
            )
        )
    }

    override fun onShow() {
        // The key is the component interface's class name; a missing entry throws
        // IllegalStateException rather than yielding null.
        val factory = component.factories[ObdatorFeatureComponent::class.java.name] as ComponentProvider?
            ?: throw IllegalStateException("Factory for ${ObdatorFeatureComponent::class.java.name} not registered")
        component.releaseComponent(factory)
    }

    override fun onHide() {
        val factory = component.factories[ObdatorFeatureComponent::class.java.name] as ComponentProvider?
            ?: throw IllegalStateException("Factory for ${ObdatorFeatureComponent::class.java.name} not registered")
        val featureComponent = component.get(factory) as ObdatorFeatureComponent
    }

    override val featureRoute: PaymentCategory
        get() = featureType

    override val interactor: AvailabilityProvider get() {
        val factory = component.factories[ObdatorFeatureComponent::class.java.name] as ComponentProvider?
            ?: throw IllegalStateException("Factory for ${ObdatorFeatureComponent::class.java.name} not registered")
        val featureComponent = component.get(factory) as ObdatorFeatureComponent
        // The router itself serves as the availability provider.
        return featureComponent.router()
    }

    /**
     * Built on first access, registering one factory whose dependencies come from
     * factory.invoke().
     */
    val component: ComponentRegistry by lazy {
        ComponentRegistry().apply {
            register(
                RallaRexComponentFactory(factory.invoke() as IRallaRexDependencies)
            )
        }
    }

    private val featureType = PaymentCategory.ObdatorPayment
}
