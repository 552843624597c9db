/*
 * Gson body for a date range under the string keys From, To and Enabled. Lombok gives setters to
 * from and to only.
 */
package app.statements2;

import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatePeriod {

    @Setter
    @Expose
    @SerializedName("From")
    private String from;

    @Setter
    @Expose
    @SerializedName("To")
    private String to;

    @Expose
    @SerializedName("Enabled")
    private String enabled;

}
