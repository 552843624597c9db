/*
 * Gson body carrying a single token under the lowercase JSON key token.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class TokenPayload{
    @SerializedName("token") private String token;

    public TokenPayload(String token){
        this.token = token;
    }
}
