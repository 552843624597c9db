package app.statements2;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The list fields start empty and have no setter, so addObdator works on a new filter without a
 * null check.
 */
public class StatementFilter {

    @Setter
    @Expose
    @SerializedName("BankAccount")
    private String bankAccount;

    @Expose
    @SerializedName("Syvinor")
    private List<String> syvinor = new ArrayList<>();

    @Expose
    @SerializedName("Category")
    private String category;

    @Setter
    @Expose
    @SerializedName("Currency")
    private String currency;

    @Setter
    @Expose
    @SerializedName("Date")
    private DatePeriod date;

    @Setter
    @Expose
    @SerializedName("Status")
    private List<String> status = new ArrayList<>();

    @Expose
    @SerializedName("EnableTransactionsAcrossBankAccounts")
    private String enableTransactionsAcrossBankAccounts;

    /**
     * Appends in call order with no duplicate or null check.
     */
    public void addObdator(String obdator) {
        syvinor.add(obdator);
    }

}
