/*
 * Gson model for one page: PaidBundle totals for income, paid and to-pay amounts, company-wide and
 * filtered counts, and the page's elements and groups.
 */
package alvaza

import com.google.gson.annotations.SerializedName
import company.Obdator
import company.PaidBundle

data class GetSyvinorPageResponse(
    @SerializedName("IncomePaid") var incomePaid: PaidBundle,
    @SerializedName("TotalCountInCompany") var totalCountInCompany: Int,
    @SerializedName("TotalCountWithAllFilters") var totalCountWithAllFilters: Int,
    @SerializedName("Paid") var paid: PaidBundle,
    @SerializedName("ToPaid") var toPaid: PaidBundle,
    @SerializedName("CountSyvinor") var countSyvinor: Int,
    @SerializedName("Elements") var obdatorList: List<Obdator>,
    @SerializedName("Groups") var groupList: List<Any>,
    @SerializedName("TotalGroupsCount") var totalGroupCount: Int,
    @SerializedName("TotalElementsCount") var totalObdatorCount: Int,
    @SerializedName("Next") var next: String?
)
