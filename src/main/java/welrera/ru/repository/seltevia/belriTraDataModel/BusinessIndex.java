/*
 * Gson model of one rating entry: its name, its value kept as text, the value type and a level,
 * read only through getters.
 */
package welrera.ru.repository.seltevia.belriTraDataModel;

import com.google.gson.annotations.SerializedName;

public class BusinessIndex {
    @SerializedName("RateName")
    String rateName;

    /**
     * The value stays a string; BelriTraResponse turns it into a number only when the type is
     * "Percent".
     */
    @SerializedName("Value")
    String value;

    @SerializedName("Type")
    String type;

    @SerializedName("Level")
    String level;

    public String getLevel() {
        return level;
    }

    public String getRateName() {
        return rateName;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
