/*
 * Dagger component for the credit-line address screen. It takes CreditLineComponent's bindings as
 * dependencies, adds AddressCreditModule's bindings, and injects AddressCreditFragment.
 */
package app.creditline.address

import credit.line.ui.CreditLineComponent
import dagger.Component
import welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditFragment

@AddressCreditScreenScope
@Component(dependencies = [CreditLineComponent::class], modules = [AddressCreditModule::class])
interface AddressCreditComponent {
    fun inject(addressCreditFragment: AddressCreditFragment)
}
