/*
 * Collects event search options and returns them as strings ready to send, filling in defaults for
 * unset fields. Sort field and search default to an empty string, sort order to desc, and the
 * start date to a fixed value. End date and filter stay null when unset.
 */
package app.model2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventSearchParams {

    private Date startDate;
    private Date endDate;
    private String sortField;
    private String sortOrder;
    private String filter;
    private String search;
    /**
     * Dates are rendered as a four-digit year, a month and a day joined by hyphens.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private ArrayList<String> eventIds = new ArrayList<>();

    public void addEventId(String id) {
        eventIds.add(id);
    }


    public String getSortField() {
        return sortField != null && !sortField.isEmpty() ? sortField : "";
    }

    public String getSearch() {
        return search != null && !search.isEmpty() ? search : "";
    }

    public String getFilter() {
        return filter;
    }

    public String getStartDate(){
        return startDate == null ? "2014-01-02" : dateFormat.format(startDate);
    }
    public String getEndDate(){
        return endDate == null ? null: dateFormat.format(endDate);
    }

    public String getSortOrder() {
        return sortOrder != null && !sortOrder.isEmpty() ? sortOrder : "desc";
    }

    /**
     * Returns the live list, so ids added later through addEventId show up in earlier references
     * too.
     */
    public List<String> getEventIds(){
        return eventIds;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }


    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
