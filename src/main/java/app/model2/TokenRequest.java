/*
 * Gson body carrying a single token under the capitalised JSON key Token.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {
    @SerializedName("Token")
    private String token;

    public TokenRequest(String token) {
        this.token = token;
    }
}
