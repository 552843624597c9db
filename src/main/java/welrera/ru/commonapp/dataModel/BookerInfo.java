/*
 * Carries the booker and leader names and the client's Inn and Kpp. Gson fills these from the
 * matching JSON keys, and the class exposes them only through getters.
 */
package welrera.ru.commonapp.dataModel;

import com.google.gson.annotations.SerializedName;

public class BookerInfo {

    @SerializedName("BookerTitle")
    String bookerTitle;

    @SerializedName("BookerName")
    String bookerName;

    @SerializedName("LeaderName")
    String leaderName;

    @SerializedName("ClientInn")
    String clientInn;

    @SerializedName("ClientKpp")
    String clientKpp;

    public String getBookerName() {
        return bookerName;
    }

    public String getBookerTitle() {
        return bookerTitle;
    }

    public String getClientInn() {
        return clientInn;
    }

    public String getClientKpp() {
        return clientKpp;
    }

    public String getLeaderName() {
        return leaderName;
    }
}
