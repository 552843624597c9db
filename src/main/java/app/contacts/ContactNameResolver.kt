/*
 * Reads the Android contacts provider to implement the SBP payment gateway. sendSbpPhoneCode looks
 * up the display name of a contact matching a phone number. parseSbpResult reads the name and
 * number from the contact row that an Intent's URI points to, then normalizes the number for the
 * payment kind. Both query contentResolver before returning, so the work runs on the calling
 * thread and the returned Single is already resolved. Failures are logged and leave empty strings.
 */
package app.contacts

import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import app.logging.errorThrowable
import io.reactivex.Single
import welrera.ru.commonapp.utils.PhoneNumberChecks
import payment.PaymentKind
import paymentsapi.SbpPaymentGateway

class ContactNameResolver(private val contentResolver: ContentResolver) : SbpPaymentGateway {
    /**
     * Strips separators and adjusts the leading country digit to the form the payment type expects.
     * Returns an empty string when the number is not recognized.
     */
    private fun normalizePhoneNumber(contactNumber: String, sbpPaymentType: PaymentKind): String {
        // Only plus signs, spaces and hyphens are removed; brackets and other characters stay.
        val result = contactNumber.replace("+", "")
                .replace(" ", "")
                .replace("-", "")
                .trim()

        if (result.isEmpty())
        {
            return ""
        }

        // A non-empty result shorter than four characters makes subSequence throw. code is the
        // first three digits, and isMobile tests the three digits after the first.
        val firstDigit: String = result.substring(0, 1).trim()
        val code: String = result.subSequence(0, 3).trim().toString()
        val isMobile: Boolean = PhoneNumberChecks.isMobileCode(result.subSequence(1, 4).trim().toString())
        val phoneNumber: String = result.substring(1)

        // For C2C, 89161234567 becomes 79161234567 if 916 is a mobile code. A ten-digit 9161234567
        // gets a 7 prefixed when 916 is mobile and not special.
        if (sbpPaymentType == PaymentKind.PAYMENT_C2C) {
            if (firstDigit == "8" && isMobile) {
                return "7$phoneNumber"
            }
            if (firstDigit == "7" && isMobile) {
                return result
            }
            return if (PhoneNumberChecks.isMobileCode(code) && !PhoneNumberChecks.isSpecialCode(code)) "7$result"
            else
                result
        }

        // Other kinds drop a leading 8 or 7, so 79161234567 becomes 9161234567. A number starting
        // with a mobile code stays as is, and anything else yields an empty string.
        if (firstDigit == "8" && isMobile) {
            return phoneNumber
        }
        if (firstDigit == "7" && isMobile) {
            return phoneNumber
        }
        if (PhoneNumberChecks.isMobileCode(code)) {
            return result
        }
        return ""
    }

    override fun sendSbpPhoneCode(phoneNumber: String): Single<String> {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
            Uri.encode(phoneNumber)
        )
        // Stays empty when no contact matches or the query throws.
        var result = ""
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, projection, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(0)
            }
        } catch (ex: Exception) {
            errorThrowable(ex)
        } finally {
            cursor?.close()
        }
        return Single.just(result)
    }

    override fun parseSbpResult(
        data: Intent?,
        sbpPaymentType: PaymentKind
    ): Single<Pair<String, String>> {
        var phoneNumber = ""
        var financialAddress = ""
        var cursor: Cursor? = null
        try {
            // The !! operators throw inside the try when the Intent or its URI is null, so that
            // case is only logged.
            cursor = contentResolver.query(data!!.data!!, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val columnNameIndex: Int = cursor.getColumnIndex(
                    ContactsContract.Data.DISPLAY_NAME
                )
                val columnNumberIndex: Int = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                )
                // A missing column gives index -1, which makes getString throw and leaves both
                // values empty.
                financialAddress = cursor.getString(columnNameIndex)
                // The inner try lets a failure in reading or normalizing the number still return
                // the name already read.
                try {
                    phoneNumber = cursor.getString(columnNumberIndex)
                    phoneNumber = normalizePhoneNumber(phoneNumber, sbpPaymentType)
                } catch (ex: Exception) {
                    errorThrowable(ex)
                }
            }
        } catch (ex: Exception) {
            errorThrowable(ex)
        } finally {
            cursor?.close()
        }

        // The name comes first and the normalized number second.
        return Single.just(Pair(financialAddress, phoneNumber))
    }
}
