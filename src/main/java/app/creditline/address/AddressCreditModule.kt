/*
 * Dagger module for the credit-line address screen, constructed with a form presenter and credit
 * settings that are not taken from the graph. Every field controller it provides wraps the same
 * AddressFormPresenter instance, so all of them work on one form. The screen presenter instead
 * receives the credit settings plus the injected API, account, resources and analytics. Each
 * binding is scoped to AddressCreditScreenScope, so one instance exists per component.
 */
package app.creditline.address

import addressinput.AddressFormPresenter
import android.content.res.Resources
import app.analytics6.CommandListener
import app.events.CreditLineSettings
import app.phone2.PhoneFieldStep
import app.wizard.field.FlatFieldComponent
import app.wizard.indexfield.WizardIndexField
import app.wizard.street.StreetFieldController
import city.view.CityViewController
import creditline.CreditLineApi
import dagger.Module
import dagger.Provides
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.creditline.fragments.addressfragment.AddressCreditPresenter
import wizard.field.WizardFieldAttacher

@Module
class AddressCreditModule(private val formData: AddressFormPresenter, private val creditRequestDto: CreditLineSettings) {

    /**
     * The return type is inferred, so the binding key is exactly CityViewController.
     */
    @AddressCreditScreenScope
    @Provides
    fun provideFormStore() = CityViewController(formData)

    @AddressCreditScreenScope
    @Provides
    fun provideAddressPresenter(creditLineInteractor: CreditLineApi,
                                accountContext: AccountState,
                                resources: Resources,
                                analyticsTracker: CommandListener): AddressCreditPresenter {
        // creditRequestDto comes from this module instance rather than from the graph. The module
        // must therefore be created with it before the component is built.
        return AddressCreditPresenter(creditLineInteractor,
                accountContext,
                resources,
                creditRequestDto,
                analyticsTracker)
    }

    @AddressCreditScreenScope
    @Provides
    fun provideProfileStore(): FlatFieldComponent {
        return FlatFieldComponent(formData)
    }

    @AddressCreditScreenScope
    @Provides
    fun provideTaxStore(): WizardFieldAttacher {
        return WizardFieldAttacher(formData)
    }

    @AddressCreditScreenScope
    @Provides
    fun provideCityStore(): WizardIndexField {
        return WizardIndexField(formData)
    }

    @AddressCreditScreenScope
    @Provides
    fun provideStreetStore(): PhoneFieldStep {
        return PhoneFieldStep(formData)
    }

    @AddressCreditScreenScope
    @Provides
    fun provideHouseStore(): StreetFieldController {
        return StreetFieldController(formData)
    }
}
