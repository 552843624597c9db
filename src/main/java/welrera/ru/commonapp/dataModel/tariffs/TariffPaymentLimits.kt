package welrera.ru.commonapp.dataModel.tariffs

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TariffPaymentLimits : Serializable {
    @SerializedName("OpenLimit")
    var openLimit: Double = 0.0
        /**
         * Gson writes this through reflection, so other classes can read the limit but never
         * change it.
         */
        private set

    // Gson may leave the list null when the key is missing from the response
    @SerializedName("MobilePaymentsInformation")
    val mobilePaymentsInformation: ArrayList<String> = ArrayList()
        get() = field ?: ArrayList()

    @SerializedName("PaymentsInformation")
    val paymentsInformation: ArrayList<String> = ArrayList()
        get() = field ?: ArrayList()
}
