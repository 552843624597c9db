package app.transaction2;

/**
 * No constructor or setters, so these fields can only be filled reflectively.
 */
public class ErrorResponse {

    @F1.c("errorCode")
    @F1.a_2
    private String errorCode;

    @F1.c("errorText")
    @F1.a_2
    private String errorText;
}
