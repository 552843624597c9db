/*
 * Supplies the phone number from UserSettings as text, read again on every getText call.
 */
package welrera.ru.commonapp.dataModel.twoFactor

import auth2.TextProvider
import welrera.ru.commonapp.app.UserSettings

class PhoneNumberProvider(private val baseData: UserSettings) : TextProvider {

    override fun getText(): String {
        return baseData.phoneNumber
    }
}
