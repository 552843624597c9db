/*
 * Gson body with the string keys Date, Obdator and Amount. Only date gets a Lombok setter.
 */
package app.statements2;

import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionFilter {

    @Expose
    @SerializedName("Date")
    @Setter
    private String date;

    @Expose
    @SerializedName("Obdator")
    private String obdator;

    @Expose
    @SerializedName("Amount")
    private String amount;

}
