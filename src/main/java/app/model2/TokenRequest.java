package app.model2;

public class TokenRequest {
    /**
     * The value "Token" is capitalised, unlike "token" in TokenPayload; keep each string exactly
     * as it is.
     */
    @F1.c("Token")
    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
