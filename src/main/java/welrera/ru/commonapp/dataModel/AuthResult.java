/*
 * Holds the result of signing in as Gson reads it from JSON: a token, the user and client ids, the
 * user's profile, and the list of companies the user can act for. Every field is marked @Expose,
 * so a Gson instance that skips unexposed fields still keeps them all. Each field also has a
 * setter, so code can fill in or change values after parsing.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.tax.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Данные об аутенфикации
 */
public class AuthResult extends BaseModel {

	@Expose
	@SerializedName("ClientUid")
	private String ClientUid;

	/**
	 * Starts as an empty list, so it stays non-null when the key is missing from the JSON. An
	 * explicit JSON null or setCompaniesInfo(null) still replaces it with null.
	 */
	@Expose
	@SerializedName("CompaniesInfo")
	private List<CompanyInfo> CompaniesInfo = new ArrayList<>();

	/**
	 * This is a boxed Boolean, so it is null when the key is absent and needs a null check before
	 * it is unboxed.
	 */
	@Expose
	@SerializedName("IsRemindPassword")
	private Boolean IsRemindPassword;

	@Expose
	@SerializedName("Token")
	private String Token;

	@Expose
	@SerializedName("UserId")
	private String UserId;

	@Expose
	@SerializedName("UserInfo")
	private UserProfile UserInfo;

	/**
	 * The account name (the user id) chosen in this session, kept with the saved session data.
	 */
	@Expose
	@SerializedName("AccountName")
	private String AccountName;

	public String getClientUid() {
		return ClientUid;
	}

	public List<CompanyInfo> getCompaniesInfo() {
		return CompaniesInfo;
	}

	public Boolean getIsRemindPassword() {
		return IsRemindPassword;
	}

	public String getToken() {
		return Token;
	}

	public String getUserId() {
		return UserId;
	}

	public UserProfile getUserInfo() {
		return UserInfo;
	}

	public String getAccountName() {
		return AccountName;
	}

	public void setAccountName(String accountName) {
		AccountName = accountName;
	}

	public void setClientUid(String clientUid) {
		ClientUid = clientUid;
	}

	public void setCompaniesInfo(List<CompanyInfo> companiesInfo) {
		CompaniesInfo = companiesInfo;
	}

	public void setIsRemindPassword(Boolean isRemindPassword) {
		IsRemindPassword = isRemindPassword;
	}

	public void setToken(String token) {
		Token = token;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}

	public void setUserInfo(UserProfile userInfo) {
		UserInfo = userInfo;
	}

}
