/*
 * Body of a paged list request, which Gson writes under the OrderBy, FilterBy and PageSize keys:
 * an ordering, a filter and a page size.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.statements2.StatementFilter;

import app.statements2.TransactionFilter;

public class PagedRequest {

    @SerializedName("OrderBy")
    @Expose
    private TransactionFilter orderBy;

    @SerializedName("FilterBy")
    @Expose
    private StatementFilter filterBy;

    @SerializedName("PageSize")
    @Expose
    private String pageSize;


    private static final String DEFAULT_PAGE_SIZE = "20";

    {
        // The instance initializer runs before every constructor, so a new request asks for 20
        // items per page until setPageSize replaces it. The size travels as text.
        pageSize = DEFAULT_PAGE_SIZE;
    }

    public StatementFilter getFilterBy() {
        return filterBy;
    }

    public TransactionFilter getOrderBy() {
        return orderBy;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setFilterBy(StatementFilter filterBy) {
        this.filterBy = filterBy;
    }

    public void setOrderBy(TransactionFilter orderBy) {
        this.orderBy = orderBy;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

}
