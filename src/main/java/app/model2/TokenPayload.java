package app.model2;

public class TokenPayload{
    /**
     * Lowercase "token" here, but capitalised in TokenRequest; keep the two strings distinct.
     */
    @F1.c("token") private String token;

    public TokenPayload(String token){
        this.token = token;
    }
}
