package app.statements2;

import lombok.Setter;

/**
 * All three values are strings, and only date has a setter.
 */
public class TransactionFilter {

    @F1.a_2
    @F1.c("Date")
    @Setter
    private String date;

    @F1.a_2
    @F1.c("Obdator")
    private String obdator;

    @F1.a_2
    @F1.c("Amount")
    private String amount;

}
