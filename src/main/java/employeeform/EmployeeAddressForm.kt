/*
 * Collects the answers of a person-and-address wizard: each field callback stores its new value in
 * a private field and then hands the same value to the matching lambda passed at construction. The
 * wizard calls this object through eleven small interfaces, one per field, and each lambda mirrors
 * one field. Calls can come in any order and any number of times, and each call overwrites the
 * previous value. Nothing here validates or transforms the values.
 */
package employeeform

import app.card2.UserForCardRequestDto
import app.wizard.FirstNameListener
import app.ui.lastname.LastNameCallback
import app.middlename.MiddleNameListener
import app.wizard.indexfield.IndexDataSink
import city.view.CityDataListener
import app.wizard.street.StreetDataSink
import wizard.field.WizardDataStore
import app.wizard.field.FlatDataListener
import app.phone2.PhoneDataSink
import welrera.ru.commonapp.ui.wizard.employee.UserCallback
import wizard2.ValueConsumer

/**
 * The interfaces name their single method differently, so which callback feeds which field is
 * fixed only by the bodies below: saveValue carries the house, save the street, onValueCommitted
 * the flat and setIndex the postal index.
 */
class EmployeeAddressForm(
  onFirstNameChanged: (String) -> Unit,
  onLastNameChanged: (String) -> Unit,
  onMiddleNameChanged: (String) -> Unit,
  onIndexChanged: (String) -> Unit,
  onCityChanged: (String) -> Unit,
  onStreetChanged: (String) -> Unit,
  onHouseChanged: (String) -> Unit,
  onFlatChanged: (String) -> Unit,
  onPhoneChanged: (String) -> Unit,
  onUserChanged: (UserForCardRequestDto) -> Unit,
  onCodeWordChanged: (String) -> Unit
) : ValueConsumer,
  StreetDataSink,
  CityDataListener,
  FlatDataListener,
  FirstNameListener,
  UserCallback,
  LastNameCallback,
  MiddleNameListener,
  IndexDataSink,
  PhoneDataSink,
  WizardDataStore {
  /**
   * Stays null until the first DTO arrives through accept; later calls replace it.
   */
  private var user: UserForCardRequestDto? = null
  private val firstNameListener = onFirstNameChanged
  private val lastNameListener = onLastNameChanged
  private val middleNameListener = onMiddleNameChanged
  private val indexListener = onIndexChanged
  private val cityListener = onCityChanged
  private val streetListener = onStreetChanged
  private val houseListener = onHouseChanged
  private val flatListener = onFlatChanged
  private val phoneListener = onPhoneChanged
  private val userListener = onUserChanged
  private val codeWordListener = onCodeWordChanged

  /**
   * Each field starts as an empty string and holds the last value received for it.
   */
  private var firstName: String = ""
  private var lastName: String = ""
  private var middleName: String = ""
  private var index: String = ""
  private var city: String = ""
  private var street: String = ""
  private var house: String = ""
  private var flat: String = ""
  private var phone: String = ""
  private var codeWord: String = ""

  /**
   * The value is stored before the lambda runs, so the field is already current if the listener
   * reacts to it.
   */
  override fun saveValue(newHouse: String) {
    house = newHouse
    houseListener.invoke(newHouse)
  }

  override fun save(newStreet: String) {
    street = newStreet
    streetListener.invoke(newStreet)
  }

  override fun onValueCommitted(newFlat: String) {
    flat = newFlat
    flatListener.invoke(newFlat)
  }

  override fun onLastNameChanged(newName: String) {
    lastName = newName
    lastNameListener.invoke(newName)
  }

  override fun onFirstNameChanged(newName: String) {
    firstName = newName
    firstNameListener.invoke(newName)
  }

  /**
   * The two accept overloads differ only by parameter type: a DTO lands in user, a String in
   * codeWord.
   */
  override fun accept(user: UserForCardRequestDto) {
    if (user != null) {
      this.user = user
      userListener.invoke(user)
    }
  }

  override fun setIndex(newIndex: String) {
    this.index = newIndex
    indexListener.invoke(newIndex)
  }

  /**
   * The code word arrives through the String accept overload and goes to codeWordListener.
   */
  override fun accept(newKeyWord: String) {
    this.codeWord = newKeyWord
    codeWordListener.invoke(newKeyWord)
  }

  override fun onMiddleNameChanged(newName: String) {
    middleName = newName
    middleNameListener.invoke(newName)
  }

  override fun onPhoneChanged(newPhone: String) {
    phone = newPhone
    phoneListener.invoke(newPhone)
  }

  override fun onCitySelected(newCity: String) {
    city = newCity
    cityListener.invoke(newCity)
  }
}
