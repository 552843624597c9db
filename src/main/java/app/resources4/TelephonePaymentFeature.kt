/*
 * Connects the telephone-payment screen to the feature framework. On first use it registers a
 * component provider in a shared registry. Later calls look that provider up by the component's
 * fully qualified class name to release the component or to obtain it. It also builds the payment
 * fragment from an optional transaction, and it exposes availability through the component's
 * account-context repository. Every lookup throws IllegalStateException when nothing is registered
 * under that name.
 */
package app.resources4

import androidx.fragment.app.Fragment
import app.account.PaymentCategory
import app.account.PaymentScreenMode
import app.di2.ComponentRegistry
import app.feature.base.BaseFeatureFragment
import app.evmeren.PointOwnerType
import app.di6.FeatureComponent
import app.rallaro.di.RallaRoComponent as TelephoneFeatureComponent
import app.rallaro.di.RallaRoComponentProvider
import welrera.ru.bl.transactions.dataModel.NewTransactionUiModel
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragment
import welrera.ru.payments.telephone_payments.ui.main.RallaRoFragmentParams
import participants.navigation.AvailabilityProvider
import payment.PaymentKind

object TelephonePaymentFeature : BaseFeatureFragment() {

    override val featureRoute = PaymentCategory.TelephonePayment

    /**
     * Created on first access, which Kotlin's default lazy synchronizes. The shared registry gets
     * one RallaRoComponentProvider built from the factory() result, so registration runs once for
     * this object, on whichever member first reads component. The cast throws ClassCastException
     * if factory() returns something that is not a FeatureComponent.
     */
    private val componentHolder by lazy {
        ComponentRegistry.instance().apply {
            val factory = RallaRoComponentProvider(factory() as FeatureComponent)
            register(factory)
        }
    }

    val component: ComponentRegistry
        get() = componentHolder

    /**
     * Releases the component held for the looked-up factory.
     */
    override fun onShow() {
        val registry = component
        val name = TelephoneFeatureComponent::class.java.name
        val componentFactory = registry.factories[name]
            ?: throw IllegalStateException("Factory for ${TelephoneFeatureComponent::class.java.name} not registered")
        registry.releaseComponent(componentFactory)
    }

    /**
     * Uses the same lookup as onShow, but calls getOrCreateComponent, which builds the component
     * when the registry holds none.
     */
    override fun onHide() {
        val registry = component
        val componentFactory = registry.factories[TelephoneFeatureComponent::class.java.name]
            ?: throw IllegalStateException("Factory for ${TelephoneFeatureComponent::class.java.name} not registered")
        val rallaRoComponent =
            registry.getOrCreateComponent(componentFactory) as TelephoneFeatureComponent
    }

    /**
     * Picks one of two parameter sets: an SBP C2C transfer, or otherwise a repeat payment, which
     * also covers a null transaction.
     */
    override fun createFragment(
        transaction: NewTransactionUiModel?,
        bankAccountId: String?,
        obdatorId: String?,
        paymentAction: PaymentScreenMode,
        openedFrom: PointOwnerType,
    ): Fragment {

        // The safe call makes the comparison null-aware, so only an explicit true takes this
        // branch; a null transaction or a false or null flag goes to the else branch.
        return if (transaction?.bySbpC2C == true) {
            // Here transaction is smart-cast to non-null, but the transfer info may still be null,
            // which leaves phone and bank name null. The transaction's own bankAccountId wins, and
            // the argument is used only when that is null.
            val sbpC2CData = transaction.sbpC2CTransferInfo

            RallaRoFragment.newInstance(
                RallaRoFragmentParams(
                    bySbpC2C = true,
                    bankAccountId = transaction.bankAccountId ?: bankAccountId,
                    telephoneNumber = sbpC2CData?.receiverPhone,
                    bankName = sbpC2CData?.bankName,
                    amount = transaction.currencyTransferAmount,
                    paymentPurpose = "",
                    paymentType = PaymentKind.PAYMENT_C2C,
                    obdatorBankBic = transaction.obdatorData?.obdatorBankBic,
                    openedFrom = openedFrom,
                )
            )
        } else {
            // The transaction itself may be null here, so every field is read with a safe call.
            // Unlike the C2C branch, this branch copies the purpose and sets repeatPayment. The
            // C2C branch sends an empty purpose and PAYMENT_C2C instead.
            val sbpB2CTransferInfo = transaction?.sbpB2CTransferInfo

            RallaRoFragment.newInstance(
                RallaRoFragmentParams(
                    bankAccountId = transaction?.bankAccountId ?: bankAccountId,
                    telephoneNumber = sbpB2CTransferInfo?.receiverPhone,
                    bankName = sbpB2CTransferInfo?.bankName,
                    amount = transaction?.currencyTransferAmount,
                    paymentPurpose = transaction?.paymentPurpose,
                    repeatPayment = true,
                    openedFrom = openedFrom,
                )
            )
        }
    }

    /**
     * Resolved on every read: it looks up the factory, gets or creates the component and returns
     * that component's account-context repository. The cast throws ClassCastException if the
     * registry returns another component type.
     */
    override val interactor: AvailabilityProvider
        get() {
            val registry = component
            val componentFactory = registry.factories[TelephoneFeatureComponent::class.java.name]
                ?: throw IllegalStateException("Factory for ${TelephoneFeatureComponent::class.java.name} not registered")
            return (registry.getOrCreateComponent(componentFactory) as TelephoneFeatureComponent)
                .getAccountContextRepository()
        }
}
