package app.statements2;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

/**
 * The list fields start empty and have no setter, so addObdator works on a new filter without a
 * null check.
 */
public class StatementFilter {

    @Setter
    @F1.a_2
    @F1.c("BankAccount")
    private String bankAccount;

    @F1.a_2
    @F1.c("Syvinor")
    private List<String> syvinor = new ArrayList<>();

    @F1.a_2
    @F1.c("Category")
    private String category;

    @Setter
    @F1.a_2
    @F1.c("Currency")
    private String currency;

    @Setter
    @F1.a_2
    @F1.c("Date")
    private DatePeriod date;

    @Setter
    @F1.a_2
    @F1.c("Status")
    private List<String> status = new ArrayList<>();

    @F1.a_2
    @F1.c("EnableTransactionsAcrossBankAccounts")
    private String enableTransactionsAcrossBankAccounts;

    /**
     * Appends in call order with no duplicate or null check.
     */
    public void addObdator(String obdator) {
        syvinor.add(obdator);
    }

}
