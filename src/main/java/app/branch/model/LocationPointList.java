/*
 * Gson model of a location search response: a total count, the list of points and the partner
 * income limits. getFilteredItems keeps only points whose address is longer than five characters.
 */
package app.branch.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.tax.model.BaseModel;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * Model to show information about location points
 */

public class LocationPointList extends BaseModel {

    @SerializedName("totalCount")
    private Integer totalCount;
    @SerializedName("items")
    private List<LocationPoint> items;
    @SerializedName("Limits")
    private IncomeLimits limits;

    @Nullable
    public List<LocationPoint> getItems() {
        return items;
    }

    public IncomeLimits getLimits() {
        return limits;
    }

    /**
     * Always returns a new, non-null list, and a null items list gives an empty one. For example,
     * addresses "Main" (4 chars), null and "Main st 1" keep only the third point, in its original
     * order.
     */
    @NonNull
    public List<LocationPoint> getFilteredItems() {
        List<LocationPoint> list = new ArrayList<>();
        if (getItems() == null) {
            return list;
        }
        for (LocationPoint point : getItems()) {
            if (point.getAddress() != null && point.getAddress().length() > 5) {
                list.add(point);
            }
        }
        return list;
    }

    @Nullable
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setItems(List<LocationPoint> items) {
        this.items = items;
    }

    public void setLimits(IncomeLimits limits) {
        this.limits = limits;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }
}
