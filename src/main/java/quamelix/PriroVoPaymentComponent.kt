/*
 * Dagger component that combines both PriroVo modules with ScreenDependencies to inject the
 * payment fragment and expose the availability checker.
 */
package quamelix

import dagger.Component
import welrera.ru.payments.account_to_card_payments.ui.fragment.PriroVoPaymentFragment
import participants.navigation.AvailabilityProvider
import ui.contract.ScreenDependencies

@Component(
        dependencies = [ScreenDependencies::class],
        modules = [PriroVoApiModule::class, PriroVoPaymentModule::class]
)
interface PriroVoPaymentComponent {

    fun inject(fragment: PriroVoPaymentFragment)

    /**
     * Lets callers obtain the AvailabilityProvider without injecting a fragment.
     */
    fun getUseCase(): AvailabilityProvider
}
