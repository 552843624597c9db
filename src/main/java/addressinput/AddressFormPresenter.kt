/*
 * Gathers the postal index, city, street, house, flat and phone values from six input callbacks
 * into one object. Each override writes the incoming string into its own field, then passes the
 * same string unchanged to the matching constructor callback, so each edit is reported as it
 * arrives. No method touches another field, so calls may come in any order.
 */
package addressinput

import app.wizard.field.FlatDataListener
import app.wizard.indexfield.IndexDataSink
import app.wizard.street.StreetDataSink
import app.phone2.PhoneDataSink
import city.view.CityDataListener
import wizard.field.WizardDataStore

class AddressFormPresenter(
    private val onIndexChanged: Function1<String, Unit>,
    private val onCityChanged: Function1<String, Unit>,
    private val onStreetChanged: Function1<String, Unit>,
    private val onHouseChanged: Function1<String, Unit>,
    private val onFlatChanged: Function1<String, Unit>,
    private val onPhoneChanged: Function1<String, Unit>,
) : IndexDataSink, CityDataListener, StreetDataSink, WizardDataStore, FlatDataListener, PhoneDataSink {

    /**
     * Each field starts empty and keeps only the latest value; a repeated value is stored and
     * forwarded again.
     */
    private var index: String = ""
    private var city: String = ""
    private var street: String = ""
    private var house: String = ""
    private var flat: String = ""
    private var phone: String = ""

    override fun saveValue(newHouse: String) {
        house = newHouse
        onHouseChanged.invoke(newHouse)
    }

    override fun save(newStreet: String) {
        street = newStreet
        onStreetChanged.invoke(newStreet)
    }

    override fun onValueCommitted(newFlat: String) {
        flat = newFlat
        onFlatChanged.invoke(newFlat)
    }

    override fun setIndex(newIndex: String) {
        index = newIndex
        onIndexChanged.invoke(newIndex)
    }

    override fun onPhoneChanged(newPhone: String) {
        phone = newPhone
        onPhoneChanged.invoke(newPhone)
    }

    override fun onCitySelected(newCity: String) {
        city = newCity
        onCityChanged.invoke(newCity)
    }
}
