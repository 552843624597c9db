package welrera.ru.commonapp.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * TextWatcher для форматирования телефонных номеров
 *
 * @param editText - EditText, для которого проверяется формат телефона
 * @param action - действие с телефонным номером, в котором хранится информация о телефоне,
 * страна номера, код страны. В случае, если номер не был отформатирован и прошел все проверки,
 * в "number" остается "", вместо null
 * */
class PhoneNumberFormatWatcher(private val editText: EditText?,
                               private val context: Context,
                               private val action: (PhoneNumber) -> Unit) : TextWatcher {

    companion object {
        /**
         * Разбирает и форматирует номер телефона с регионом по умолчанию "ru"
         */
        fun format(number: String, context: Context): PhoneNumber {
            val phoneNumberUtil = me.ibrahimsn.lib.a_2.b_2(context).a()
            // Only lengths 3 and 4 are rewritten, and only for mobile numbers: "912" becomes
            // "7912" and "8912" becomes "7912". Other lengths pass through unchanged.
            val toFormat = when (number.length) {
                3 -> addCountryPrefix(number)
                4 -> normalizeEightPrefix(number)
                else -> number
            }

            // "ru" is the default region. If parsing gives no result, the number and country code
            // become empty strings.
            val formatter = phoneNumberUtil.g(toFormat, "ru")
            val phoneNumber = formatter?.b() ?: ""
            val countryCode = formatter?.a() ?: ""
            val countryName = phoneNumberUtil.d(toFormat, "ru") ?: ""
            return PhoneNumber(phoneNumber.toString(), countryCode.toString(), countryName)
        }

        //До трёх цифр номер телефона это:
        // 7 912 312 45 67
        // 8 727 312 45 67
        // +1 234 567 8
        // где :
        // * 7, 8, +1 - код страны
        // * 912 312 45 67 - номер телефона
        //Если длина номера 3 и это мобильный номер, который не начинается с 8 и не международный, добавляем код страны 7
        private fun addCountryPrefix(contactNumber: String): String {
            val prefix = contactNumber[0].toString().trim()
            val isMobilePhone = PhoneNumberChecks.isMobileNumber(contactNumber)
            val isInternationalNumber = PhoneNumberChecks.isInternationalNumber(contactNumber)
            // Numbers that start with 8 or are international keep their own prefix.
            if (prefix != "8" && !isInternationalNumber && isMobilePhone) {
                return "7"+contactNumber
            }
            return contactNumber
        }

        //Если потом продолжает пользователь вводить 8 912 , то заменим 8 на 7
        private fun normalizeEightPrefix(contactNumber: String): String {
            val prefix = contactNumber[0].toString().trim()
            // The leading digit is dropped so the mobile check runs on the remaining digits.
            val number = contactNumber.substring(1).trim()
            val isMobilePhone = PhoneNumberChecks.isMobileNumber(number)

            if (prefix == "8" && isMobilePhone) {
                return "7"+number
            }

            return contactNumber
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        val phoneNumber = format(editable.toString(), context)
        // Replacing the text fires afterTextChanged again. The action runs only on a later pass,
        // once the formatted number is no longer than the text.
        if (phoneNumber.formattedNumber.length > (editable?.length ?: 0) ) {
            editable?.replace(0, editable.length, phoneNumber.formattedNumber)
            return
        } else {
            action.invoke(phoneNumber)
        }
    }

    override fun beforeTextChanged(p: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
