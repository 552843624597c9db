package auth2

import com.google.gson.annotations.SerializedName

/**
 * Data of the comet event that asks this phone to show its OTP token: another app (the web
 * portal) started a login that waits for the code. [info] carries the PIN that the other app
 * shows, so the token screen can display it beside the code.
 */
class PinVerification {
    @SerializedName("Info")
    val info: Info = Info()

    class Info {
        @SerializedName("Pin")
        val pin: String? = null
    }
}
