package phone

import android.content.Context
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Locale
import me.ibrahimsn.lib.internal.ext.c

class PhoneNumberParser(
    context: Context,
) {
    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    /**
     * Any exception thrown while formatting yields null.
     */
    fun formatInternational(phoneNumber: Phonenumber.PhoneNumber?) =
        try {
            phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: Exception) {
            null
        }

    /**
     * Only NumberParseException is caught here, so other exceptions still propagate; the region is
     * upper-cased with Locale.ROOT, so "ru" becomes "RU" whatever the device locale.
     */
    fun parseNumber(
        number: String?,
        defaultRegion: String?,
    ) = try {
        // The input goes through c.a only when c.b returns false, and otherwise it is passed on
        // unchanged.
        phoneUtil.parse(
            if (!c.b(number)) {
                c.a(number)
            } else {
                number
            },
            defaultRegion?.uppercase(Locale.ROOT),
        )
    } catch (e: NumberParseException) {
        null
    }
}
