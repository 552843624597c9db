/*
 * Holds an authentication response as read by Gson. It has getters only, so its values arrive
 * solely through deserialization: client id, token, user id, a remind-password flag, company
 * details and a short user profile.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AuthResponse {
    @SerializedName("ClientUid")
    @Expose
    private String ClientUid;

    @SerializedName("Token")
    @Expose
    private String Token;

    @SerializedName("IsRemindPassword")
    @Expose
    private Boolean IsRemindPassword;

    @SerializedName("UserId")
    @Expose
    private String UserId;

    @SerializedName("CompaniesInfo")
    @Expose
    private List<CompanyDetails> CompaniesInfo;

    @SerializedName("UserInfo")
    @Expose
    private UserProfileShort UserInfo;

    public String getClientUid() {
        return ClientUid;
    }
    public List<CompanyDetails> getCompaniesInfo() {
        return CompaniesInfo;
    }
    /**
     * Boxed, so it is null when the response omits the key, and unboxing it in a condition would
     * then throw.
     */
    public Boolean getIsRemindPassword() {
        return IsRemindPassword;
    }
    public String getToken() {
        return Token;
    }
    public String getUserId() {
        return UserId;
    }
    public UserProfileShort getUserInfo() {
        return UserInfo;
    }
}
