/*
 * Singleton entry for the card-payment category that registers a PriroVo component factory with
 * the ComponentRegistry and builds the PriroVo payment fragment. Registration happens on the first
 * read of component, using factory() cast to ScreenDependencies, so those dependencies must be
 * ready by then. onShow, onHide and interactor each find the factory by PriroVoPaymentComponent's
 * class name and throw IllegalStateException when it is absent. onShow releases the component,
 * while onHide and interactor obtain it through get, and interactor returns its use case as the
 * AvailabilityProvider.
 */
package app.prirovo

import androidx.fragment.app.Fragment
import quamelix.PriroVoComponentFactory
import quamelix.PriroVoPaymentComponent
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.payment.prirovo.PriroVoPaymentFragmentParams
import app.evmeren.PointOwnerType
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragment
import participants.navigation.AvailabilityProvider
import ui.contract.ScreenDependencies

object PriroVoFeature : BaseFeatureFragment() {
    /**
     * This is the category that PaymentsNavigator's support checks match against for this feature.
     */
    private val paymentType = PaymentCategory.CardPayment

   override val featureRoute: PaymentCategory
        get() = paymentType

    /**
     * The lazy block runs only once, so the factory is registered a single time; a factory()
     * result that is not ScreenDependencies throws ClassCastException there.
     */
    val component: ComponentRegistry by lazy {
        ComponentRegistry.getInstance()
            .apply {
                register(
                    PriroVoComponentFactory(factory() as ScreenDependencies)
                )
            }
    }

    override fun onShow() {
        val key = PriroVoPaymentComponent::class.java.name
        // A lookup miss throws here rather than passing null on to releaseComponent.
        val factory = component.factories[key]
            ?: throw IllegalStateException("Factory for $key not registered")
        component.releaseComponent(factory)
    }

    override fun onHide() {
        val key = PriroVoPaymentComponent::class.java.name
        component.let { component ->
            val factory = component.factories[key]
                ?: throw IllegalStateException("Factory for $key not registered")
            (component.get(factory) as PriroVoPaymentComponent)
        }
    }

    /**
     * Computed on every read: it looks up the factory, gets the component and asks it for its use
     * case each time.
     */
    override val interactor: AvailabilityProvider get() {
        val key = PriroVoPaymentComponent::class.java.name
        return component.let { component ->
            val factory = component.factories[key]
                ?: throw IllegalStateException("Factory for $key not registered")
            (component.get(factory) as PriroVoPaymentComponent).getUseCase()
        }
    }

    /**
     * The transaction's bankAccountId takes precedence over the argument. The toolbar is always
     * shown.
     */
    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType,
    ): Fragment = createFragmentFor(
        PriroVoPaymentFragmentParams(
            bankAccountId = transaction?.bankAccountId ?: bankAccountId,
            showToolbar = true
        )
    )


    /**
     * Only builds the fragment; the bankAccountId and toolbar choices are made by createFragment
     * before it calls this.
     */
    fun createFragmentFor(params: PriroVoPaymentFragmentParams) =
        PriroVoPaymentFragment.newInstance(params)
}
