package alvaza

import com.google.gson.annotations.SerializedName as c
import company.Obdator
import company.PaidBundle

/**
 * Counts come in pairs: the company total versus the total after all filters, and the group total
 * versus the element total.
 */
data class GetSyvinorPageResponse(
    @c("IncomePaid") var incomePaid: PaidBundle,
    @c("TotalCountInCompany") var totalCountInCompany: Int,
    @c("TotalCountWithAllFilters") var totalCountWithAllFilters: Int,
    @c("Paid") var paid: PaidBundle,
    @c("ToPaid") var toPaid: PaidBundle,
    @c("CountSyvinor") var countSyvinor: Int,
    @c("Elements") var obdatorList: List<Obdator>,
    @c("Groups") var groupList: List<Any>,
    @c("TotalGroupsCount") var totalGroupCount: Int,
    @c("TotalElementsCount") var totalObdatorCount: Int,
    @c("Next") var next: String?
)
