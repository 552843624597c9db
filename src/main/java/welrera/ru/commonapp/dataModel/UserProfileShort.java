/*
 * Holds the same profile keys as UserProfile except Gender, read from JSON by Gson. It has getters
 * only and no getFullName, so instances come from deserialization and cannot be changed through
 * this class.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Данные о пользователе
 */

public class UserProfileShort {

	@Expose
	@SerializedName("AvatarId")
	private String AvatarId;

	@Expose
	@SerializedName("Email")
	private String Email;

	/**
	 * A boxed Boolean that is null when the key is absent, so check it before unboxing.
	 */
	@Expose
	@SerializedName("EmailConfirmed")
	private Boolean EmailConfirmed;

	@Expose
	@SerializedName("FirstName")
	private String FirstName;

	@Expose
	@SerializedName("Id")
	private String Id;

	@Expose
	@SerializedName("LastName")
	private String LastName;

	@Expose
	@SerializedName("MiddleName")
	private String MiddleName;

	@Expose
	@SerializedName("NewUnconfirmedEmail")
	private String NewUnconfirmedEmail;

	@Expose
	@SerializedName("Phone")
	private String Phone;

	@Expose
	@SerializedName("Title")
	private String Title;

	public String getAvatarId() {
		return AvatarId;
	}

	public String getEmail() {
		return Email;
	}

	public Boolean getEmailConfirmed() {
		return EmailConfirmed;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getId() {
		return Id;
	}

	public String getLastName() {
		return LastName;
	}

	public String getMiddleName() {
		return MiddleName;
	}

	public String getNewUnconfirmedEmail() {
		return NewUnconfirmedEmail;
	}

	/**
	 * Phone, like the other strings, is returned exactly as received, with no formatting.
	 */
	public String getPhone() {
		return Phone;
	}

	public String getTitle() {
		return Title;
	}
}
