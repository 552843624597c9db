/*
 * Holds a user's profile as read from JSON: names, contact data, avatar id, gender, title and
 * email-confirmation state. Every field has a getter and a setter, and getFullName joins the three
 * name parts. UserProfileShort carries the same keys except Gender and has getters only.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Данные о пользователе
 */

public class UserProfile {

	@Expose
	@SerializedName("AvatarId")
	private String AvatarId;

	@Expose
	@SerializedName("Email")
	private String Email;

	/**
	 * A boxed Boolean, so it can be null when the key is absent, and unboxing it then throws
	 * NullPointerException.
	 */
	@Expose
	@SerializedName("EmailConfirmed")
	private Boolean EmailConfirmed;

	@Expose
	@SerializedName("FirstName")
	private String FirstName;

	@Expose
	@SerializedName("Gender")
	private String Gender;

	@Expose
	@SerializedName("Id")
	private String Id;

	@Expose
	@SerializedName("LastName")
	private String LastName;

	@Expose
	@SerializedName("MiddleName")
	private String MiddleName;

	/**
	 * Kept separate from Email; nothing in this class copies it into Email.
	 */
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

	public String getGender() {
		return Gender;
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

	public String getPhone() {
		return Phone;
	}

	public String getTitle() {
		return Title;
	}

	/**
	 * The order is last, first, middle, separated by single spaces; for example, parts "A", "B"
	 * and "C" give "A B C". A null part is added as the text "null", and an empty part leaves a
	 * double space.
	 */
	public String getFullName() {
		return LastName + " " + FirstName + " " + MiddleName;
	}

	public void setAvatarId(String avatarId) {
		AvatarId = avatarId;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setEmailConfirmed(Boolean emailConfirmed) {
		EmailConfirmed = emailConfirmed;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public void setMiddleName(String middleName) {
		MiddleName = middleName;
	}

	public void setNewUnconfirmedEmail(String newUnconfirmedEmail) {
		NewUnconfirmedEmail = newUnconfirmedEmail;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
