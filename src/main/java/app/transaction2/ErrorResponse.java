/*
 * Gson model of an error body that holds an error code and an error text, both kept as strings.
 */
package app.transaction2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    @SerializedName("errorCode")
    @Expose
    private String errorCode;

    @SerializedName("errorText")
    @Expose
    private String errorText;
}
