/*
 * One product line, Java-serializable and mapped by Gson under the Id, Name, Count, Unit, Price
 * and Sum keys, with plain accessors for each.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductItem implements Serializable {

    @SerializedName("Id")
    String mId;

    @SerializedName("Name")
    String mName;

    @SerializedName("Count")
    Double mCount;

    @SerializedName("Unit")
    String mUnit;

    @SerializedName("Price")
    Double mPrice;

    /**
     * Stored as given, not computed, so nothing here keeps Sum equal to Count times Price. Any of
     * the three may be null.
     */
    @SerializedName("Sum")
    Double mSum;

    public Double getCount() {
        return mCount;
    }

    public String getId() {
        return mId;
    }

    public Double getPrice() {
        return mPrice;
    }

    public Double getSum() {
        return mSum;
    }

    public String getUnit() {
        return mUnit;
    }

    public void setCount(Double count) {
        this.mCount = count;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPrice(Double price) {
        this.mPrice = price;
    }

    public void setSum(Double sum) {
        this.mSum = sum;
    }

    public void setUnit(String unit) {
        this.mUnit = unit;
    }
}
