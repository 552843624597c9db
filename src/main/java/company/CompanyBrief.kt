/*
 * Holds a company's Inn and Name as read by Gson.
 */
package company

import com.google.gson.annotations.SerializedName

class CompanyBrief {
    @SerializedName("Inn") private var inn: String? = null
    @SerializedName("Name") private var name: String? = null
}
