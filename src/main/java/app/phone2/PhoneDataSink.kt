/*
 * Receiver for a phone number string reported as changed.
 */
package app.phone2

interface PhoneDataSink {
    fun onPhoneChanged(phone: String)
}
