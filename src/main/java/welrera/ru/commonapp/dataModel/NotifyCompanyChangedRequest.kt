/*
 * Gson-mapped company id; implements Serializable, so Java serialization can carry it.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NotifyCompanyChangedRequest(

    @SerializedName ("companyId")
    val companyId: String
): Serializable
