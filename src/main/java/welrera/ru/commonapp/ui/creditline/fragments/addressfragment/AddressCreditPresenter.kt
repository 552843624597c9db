/*
 * Keeps the credit-line address form in sync with the view and checks it before moving on. Each
 * setter writes one field into the injected CreditLineSettings object and echoes the value back to
 * the view. On first attach the presenter pushes all six stored fields to the view.
 * validateAndProceed checks those same fields and, if they pass, hands the whole settings object
 * to the view.
 */
package welrera.ru.commonapp.ui.creditline.fragments.addressfragment

import app.analytics6.CommandListener as AnalyticsTracker
import android.content.res.Resources
import app.credit.analytics.ContinuedAfterAddressEvent
import creditline.CreditLineApi
import app.events.CreditLineSettings
import javax.inject.Inject
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.commonapp.logic.AccountState
import moxy.InjectViewState
import app.resources.ResourceIds2

@InjectViewState
class AddressCreditPresenter @Inject constructor(private val creditLineInteractor: CreditLineApi,
                                                 private val accountContext: AccountState,
                                                 private val resources: Resources,
                                                 private val creditRequestDto: CreditLineSettings,
                                                 private val analyticsTracker: AnalyticsTracker): BaseMvpPresenter<AddressCreditView>(){

    private fun showError(error: String){
        viewState.showError(error)
    }
    fun setHouse(house: String) {
        creditRequestDto.houseNumber = house
        viewState.showHouse(house)
    }

    fun setPhone(phone: String) {
        creditRequestDto.phone = phone
        viewState.showPhone(phone)
    }

    fun setPostCode(postCode: String) {
        creditRequestDto.postCode = postCode
        viewState.showPostCode(postCode)
    }

    /**
     * Maps a form step index to its stored value: 0 postcode, 1 city, 2 street, 3 house, 4 flat, 5
     * phone. Any other index, such as -1 or 6, gives an empty string.
     */
    fun getValueForStep(step: Int): String {
        return when(step) {
            0 -> creditRequestDto.postCode
            1 -> creditRequestDto.city
            2 -> creditRequestDto.street
            3 -> creditRequestDto.houseNumber
            4 -> creditRequestDto.officeNumber
            5 -> creditRequestDto.phone
            else -> ""
        }
    }

    fun setCity(city: String) {
        creditRequestDto.city = city
        viewState.showCity(city)
    }
    /**
     * Checks the fields in a fixed order and stops at the first failure, so the view gets at most
     * one error per call. Every failed check shows the same message, so the text does not say
     * which field failed.
     */
    fun validateAndProceed() {
        if (creditRequestDto.postCode.isBlank()) {
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        if (creditRequestDto.city.isBlank()) {
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        if (creditRequestDto.street.isBlank()) {
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        if (creditRequestDto.houseNumber.isBlank()) {
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        if (creditRequestDto.officeNumber.isBlank()) {
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        // The phone check tests length, not blankness: a 14-character value fails, while 15 or
        // more passes, whatever the characters are.
        if (creditRequestDto.phone.length < 15){
            showError(resources.getString(ResourceIds2.credit_address_fields_error))
            return
        }
        // The analytics event and the hand-off happen only after all six checks pass. The view
        // receives the same object the setters changed.
        analyticsTracker.track(ContinuedAfterAddressEvent)
        viewState.showCreditRequest(creditRequestDto)
    }

    fun setStreet(street: String) {
        creditRequestDto.street = street
        viewState.showStreet(street)
    }

    fun setFlat(flat: String) {
        creditRequestDto.officeNumber = flat
        viewState.showFlat(flat)
    }
    /**
     * Restores the form from the settings object, so values stored earlier show again when the
     * view is first attached.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showAddress(
                creditRequestDto.postCode,
                creditRequestDto.city,
                creditRequestDto.street,
                creditRequestDto.houseNumber,
                creditRequestDto.officeNumber,
                creditRequestDto.phone
        )
    }
}
