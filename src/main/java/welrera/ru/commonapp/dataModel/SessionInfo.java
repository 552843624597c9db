/*
 * Session data built on BaseModel and mapped by Gson: email, a remind-password value, a secret
 * key, the server's UTC timestamp, a token and a user id. Every field has a plain getter and
 * setter, and none is validated or converted.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

public class SessionInfo extends BaseModel {
    @SerializedName("Email")
    @Expose
    private String email;

    /**
     * Kept as text exactly as received; nothing here turns it into a boolean.
     */
    @SerializedName("IsRemindPassword")
    @Expose
    private String isRemindPassword;

    @SerializedName("SecretKey")
    @Expose
    private String SecretKey;

    /**
     * A boxed Integer, so it is null when the response omits it, and unboxing would then throw.
     */
    @SerializedName("ServerUtcTimestamp")
    @Expose
    private Integer serverUtcTimestamp;

    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getEmail() {
        return email;
    }

    public String getIsRemindPassword() {
        return isRemindPassword;
    }

    public String getSecretKey() {
        return SecretKey;
    }

    public Integer getServerUtcTimestamp() {
        return serverUtcTimestamp;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsRemindPassword(String isRemindPassword) {
        this.isRemindPassword = isRemindPassword;
    }

    public void setSecretKey(String secretKey) {
        SecretKey = secretKey;
    }

    public void setServerUtcTimestamp(Integer serverUtcTimestamp) {
        this.serverUtcTimestamp = serverUtcTimestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
