/*
 * Dagger module that supplies the card request screen's form field controllers, wizard section and
 * presenter. Every form field provider wraps the same EmployeeAddressForm given to the
 * constructor, so all fields work on one shared form state. The other constructor values are
 * request parameters fixed when the module is created and passed on to EmployeeWizardSection and
 * the presenter. The presenter's services come from the Dagger graph as method parameters.
 */
package card.request

import app.analytics6.CommandListener
import app.comet.OperationSource
import app.phone2.PhoneFieldStep
import app.ui.lastname.LastNamePlugin
import app.middlename.MiddleNameFieldController
import app.wizard.FirstNameFieldDelegate
import app.wizard.field.FlatFieldComponent
import app.wizard.indexfield.WizardIndexField
import app.wizard.street.StreetFieldController
import bankaccounts.CardsRepository
import city.view.CityViewController
import dagger.Module
import dagger.Provides
import employeeform.EmployeeAddressForm
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestData
import welrera.ru.commonapp.ui.card.createcard.requestview.CardRequestPresenter
import welrera.ru.commonapp.ui.wizard.employee.EmployeeWizardSection
import moxy.MvpDelegate
import wizard.field.WizardFieldAttacher
import wizard2.WizardInputController

/**
 * The request values are set once here, so a different request needs a new module instance.
 */
@Module
class CardRequestModule(
        private val formData: EmployeeAddressForm,
        private val requestId: String?,
        private val cardType: CardType,
        private val selectCardCode: String?,
        private val openFrom: String?,
        private val parentDelegate: MvpDelegate<*>,
        private val cardExpirationParams: CardRequestData?,
        private val onlyPremium: Boolean,
        private val isMarketCard: Boolean
) {
    /**
     * No scope annotation is shown, so Dagger calls each provider every time its type is
     * requested, giving a new controller object over the same form.
     */
    @Provides
    fun provideCityViewController(): CityViewController {
        return CityViewController(formData)
    }

    @Provides
    fun provideWizardInputController(): WizardInputController {
        return WizardInputController(formData)
    }

    /**
     * Besides the form, only cardType and parentDelegate reach the wizard section, passed by name.
     */
    @Provides
    fun provideEmployeeStep(): EmployeeWizardSection {
        return EmployeeWizardSection(
                formData,
                cardType = cardType,
                parentDelegate = parentDelegate
        )
    }

    @Provides
    fun provideFirstNameFieldDelegate(): FirstNameFieldDelegate {
        return FirstNameFieldDelegate(formData)
    }

    @Provides
    fun provideFlatFieldComponent(): FlatFieldComponent {
        return FlatFieldComponent(formData)
    }

    @Provides
    fun provideWizardFieldAttacher(): WizardFieldAttacher {
        return WizardFieldAttacher(formData)
    }

    @Provides
    fun provideWizardIndexField(): WizardIndexField {
        return WizardIndexField(formData)
    }

    @Provides
    fun provideLastNamePlugin(): LastNamePlugin {
        return LastNamePlugin(formData)
    }

    @Provides
    fun provideMiddleNameFieldController(): MiddleNameFieldController {
        return MiddleNameFieldController(formData)
    }

    @Provides
    fun providePhoneFieldStep(): PhoneFieldStep {
        return PhoneFieldStep(formData)
    }

    @Provides
    fun provideStreetFieldController() : StreetFieldController{
        return StreetFieldController(formData)
    }

    /**
     * Service arguments are resolved by Dagger from other bindings, while request values come from
     * this module's fields.
     */
    @Provides
    fun providePresenter(cardService: ICardService,
                         accountContext: AccountState,
                         tracker: CommandListener,
                         cometService: OperationSource,
                         obbenoAccountsService: CardsRepository): CardRequestPresenter {
        // The call is positional, so this order must match CardRequestPresenter's parameters; null
        // requestId, selectCardCode, openFrom or cardExpirationParams are passed through
        // unchanged.
        return CardRequestPresenter(
                cardService,
                accountContext,
                tracker,
                requestId,
                cardType,
                selectCardCode,
                cometService,
                openFrom,
                cardExpirationParams,
                onlyPremium,
                isMarketCard,
                obbenoAccountsService
        )
    }
}
