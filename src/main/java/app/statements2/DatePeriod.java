package app.statements2;

import lombok.Setter;

/**
 * The range bounds are kept as strings, not parsed dates.
 */
public class DatePeriod {

    @Setter
    @F1.a_2
    @F1.c("From")
    private String from;

    @Setter
    @F1.a_2
    @F1.c("To")
    private String to;

    @F1.a_2
    @F1.c("Enabled")
    private String enabled;

}
