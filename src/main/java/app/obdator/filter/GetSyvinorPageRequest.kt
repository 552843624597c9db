/*
 * Builds the query parameters for a page request: a without-INN flag, a type, a date period, an
 * optional name match and an optional ordering. toQueryMap turns the fields into string pairs
 * under the same dotted keys that the @SerializedName annotations give.
 */
package app.obdator.filter

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The default to-date is formatted from the current Date when the object is constructed, as
 * yyyy-MM-dd in the default Locale.
 */
data class GetSyvinorPageRequest(

        @SerializedName("model.filterBy.withoutINN")
        private val withoutInn: Boolean = false,
        @SerializedName("model.filterBy.obdatorType")
        private val obdatorType: ObdatorType = ObdatorType.Client,
        @SerializedName("model.filterBy.periodFilter.from")
        private val dateStringFrom: String = "2015-01-24",
        @SerializedName("model.filterBy.periodFilter.to")
        private val dateStringTo: String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()),
        @SerializedName("model.filterBy.likeName")
        private val likeName: String? = null,
        @SerializedName("model.orderBy.lastPaid")
        private val orderByLastPaid: String? = null
) {

    fun toQueryMap(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        map["model.filterBy.withoutINN"] = withoutInn.toString()
        // Sends the constant name, Client or Supplier, because ObdatorType does not override
        // toString.
        map["model.filterBy.obdatorType"] = obdatorType.toString()
        map["model.filterBy.periodFilter.from"] = dateStringFrom
        map["model.filterBy.periodFilter.to"] = dateStringTo
        // Null optional fields are left out of the map rather than sent as the text null.
        if (likeName != null) map["model.filterBy.likeName"] = likeName
        if (orderByLastPaid != null) map["model.orderBy.lastPaid"] = orderByLastPaid
        return map
    }

    companion object
}
