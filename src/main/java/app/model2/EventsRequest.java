/*
 * Gson body that serializes a list of event ids under the key EventsIds.
 */
package app.model2;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class EventsRequest {

    @SerializedName("EventsIds")
    private List<String> eventIds;

}
