package app.phone2

internal interface PhoneDataSink {
    fun onPhoneChanged(phone: String)
}
