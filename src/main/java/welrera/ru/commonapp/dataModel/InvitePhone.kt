/*
 * Gson-mapped phone payload; both fields carry @Expose, so expose-only Gson filtering keeps them.
 */
package welrera.ru.commonapp.dataModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InvitePhone(
        @Expose
        @SerializedName("CellPhone")
        val cellPhone: String,
        @Expose
        @SerializedName("ObdatorId")
        val obdatorId: String?
)
