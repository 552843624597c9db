/*
 * Wraps one password into a request body that Gson writes under the Password key.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class PasswordRequest {
    @SerializedName("Password")
    String password;

    public PasswordRequest(String pwd) {
        this.password = pwd;
    }
}
