package app.model2;

import java.util.List;

public class EventsRequest {

    /**
     * The annotation string "EventsIds" differs from the field name, and renaming the field must
     * leave it unchanged.
     */
    @F1.c("EventsIds")
    private List<String> eventIds;

}
