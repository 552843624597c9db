/*
 * Gson model of a coordinate pair read from JSON "lat" and "lon". Both are boxed Doubles that stay
 * null when the key is absent, so callers must check them before unboxing.
 */
package app.branch.model;

import androidx.annotation.Nullable;

import app.tax.model.BaseModel;
import com.google.gson.annotations.SerializedName;

public class Location2 extends BaseModel {
    @SerializedName("lon")
    private Double longitude;
    @SerializedName("lat")
    private Double latitude;

    @Nullable
    public Double getLatitude() {
        return latitude;
    }

    @Nullable
    public Double getLongitude() {
        return longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
