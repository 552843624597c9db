/*
 * Builds the card activation screen's presenter and card-number wizard objects from values
 * captured at construction. The presenter takes cardId and requestId, and the other two factories
 * take the shared services passed in. The wizard step and the input controller are both built over
 * the same formData instance, so they work on one form object.
 */
package app.activatecard.di

import android.content.res.Resources
import app.analytics6.CommandListener
import app.cardnumber.CardNumberSearchForm
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.card.activatecard.fragments.activatecardfragment.ActivateCardPresenter
import welrera.ru.commonapp.ui.wizard.cardnumber.CardNumberWizardStep
import moxy.MvpDelegate
import navigation.NavigationManager
import wizard2.WizardInputController

class ActivateCardModule(
    private val requestId: String,
    private val cardId: String?,
    private val formData: CardNumberSearchForm,
    private val parentDelegate: MvpDelegate<*>
) {

    /**
     * cardId may be null and is handed to the presenter unchanged as cardIdInParams, together with
     * the requestId given to the module.
     */
    fun presenter(
        cardService: ICardService,
        accountContext: AccountState,
        resources: Resources,
        tracker: CommandListener
    ): ActivateCardPresenter = ActivateCardPresenter(
        cardIdInParams = cardId,
        requestId = requestId,
        cardService = cardService,
        accountContext = accountContext,
        resources = resources,
        tracker = tracker
    )

    fun cardNumberWizard(
        navigationManager: NavigationManager,
    ): CardNumberWizardStep = CardNumberWizardStep(formData, navigationManager)

    /**
     * Each call makes a new controller, but every one wraps the module's single formData.
     */
    fun cardFormRouter(): WizardInputController = WizardInputController(formData)
}
