/*
 * Wraps an optional FilterBy together with sort order, page size, bank code and search text into
 * the request body that Gson writes under FilterBy, OrderBy, PageSize, BankCode and SearchText.
 * Arguments left out fall back to descending order and pages of 20. After construction only
 * searchText can change, through setSearchText.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class FilterDTO(
    filterBy: FilterBy? = null,
    orderBy: OrderBy = OrderBy(SortDirection.DESC),
    pageSize: Int = 20,
    bankCode: String = "Welrera",
    searchText: String? = null
) {
    @SerializedName("FilterBy")
    val filterBy: FilterBy?
    @SerializedName("OrderBy")
    private val orderBy: OrderBy
    @SerializedName("PageSize")
    private val pageSize: Int
    @SerializedName("BankCode")
    private var bankCode: String
    @SerializedName("SearchText")
    private var searchText: String?

    init {
        this.filterBy = filterBy
        this.orderBy = orderBy
        this.pageSize = pageSize
        this.bankCode = bankCode
        this.searchText = searchText
    }

    /**
     * Changes a value that equals and hashCode read, so an instance should not be altered while it
     * is a key in a hash-based collection.
     */
    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun getBankCode(): String {
        return bankCode
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FilterDTO) return false
        if (filterBy != o.filterBy) return false
        if (orderBy != o.orderBy) return false
        if (pageSize != o.pageSize) return false
        if (bankCode != o.bankCode) return false
        return if (searchText != o.searchText) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = filterBy?.hashCode() ?: 0
        result = 31 * result + orderBy.hashCode()
        // pageSize is a primitive Int, so its hashCode is the value itself; for example, 20
        // contributes 20.
        result = 31 * result + pageSize.hashCode()
        result = 31 * result + bankCode.hashCode()
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterDTO(filterBy=$filterBy, orderBy=$orderBy, pageSize=$pageSize, bankCode=$bankCode, searchText=$searchText)"
    }
}
