// Stand-in for the bank's backend, which can't be had: the events feed (IEventsApi). The bank's
// messages to a company, newest first, a page at a time, each read or unread; a message may carry
// payloads (actions the app offers on a span of its text, task.dto.MessagePayloadDto). Written from
// IEventsApi and its DTOs (app.events3.EventsDto, ElementDto, EventDto).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class EventRoutes {

    /** One message of the feed. */
    public static final class Event {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String category;
        public final String eventCode;
        public final String message;
        public final String advice;
        /** The payloads as JSON text (a list of lists of MessagePayloadDto), or null. */
        public final String payloads;
        public final String createDate = AccountRoutes.now();
        public volatile boolean wasRead;
        /** What the event is about, as its code's JSON (EventData). */
        public volatile String eventData = "{}";

        Event(String companyId, String category, String eventCode, String message, String advice, String payloads) {
            this.companyId = companyId;
            this.category = category;
            this.eventCode = eventCode;
            this.message = message;
            this.advice = advice;
            this.payloads = payloads;
        }
    }

    private static final Map<Bank, List<Event>> EVENTS = new WeakHashMap<>();

    private EventRoutes() {
    }

    public static synchronized List<Event> events(Bank bank) {
        return EVENTS.computeIfAbsent(bank, b -> new ArrayList<>());
    }

    /** A message to the company (category e.g. "Bank", "Cards", "Payments"). */
    public static Event addEvent(Bank bank, Bank.Company company, String category, String eventCode, String message, String advice) {
        return addEvent(bank, company, category, eventCode, message, advice, null);
    }

    static Event addEvent(Bank bank, Bank.Company company, String category, String eventCode, String message, String advice, String payloads) {
        synchronized (bank) {
            Event event = new Event(company.id, category, eventCode, message, advice, payloads);
            events(bank).add(0, event);
            return event;
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/v3/events", true, call -> page(call, null));
        s.route("GET", "api/v3/events/next/{nextId}", true, call -> page(call, call.pathParam(0)));
        s.route("POST", "api/v3/events/markallasread", true, call -> {
            synchronized (call.bank) {
                String companyId = call.company().id;
                for (Event event : events(call.bank)) if (event.companyId.equals(companyId)) event.wasRead = true;
                return BackendStandIn.EMPTY;
            }
        });
    }

    /** The company's events from [fromId] (the first one without it), model.PageSize a page (20 without it). */
    private static Object page(BackendStandIn.Call call, String fromId) {
        synchronized (call.bank) {
            String companyId = call.company().id;
            String size = call.query.get("model.PageSize");
            int pageSize = size == null || !size.matches("\\d+") ? 20 : Math.max(1, Integer.parseInt(size));
            List<Event> mine = new ArrayList<>();
            for (Event event : events(call.bank)) if (event.companyId.equals(companyId)) mine.add(event);
            int start = 0;
            if (fromId != null) {
                while (start < mine.size() && !mine.get(start).id.equals(fromId)) start++;
                if (start == mine.size()) throw BackendError.notFound("No such event.");
            }
            JsonArray elements = new JsonArray();
            int unread = 0;
            for (Event event : mine) if (!event.wasRead) unread++;
            for (Event event : mine.subList(start, Math.min(mine.size(), start + pageSize))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", event.id);
                dto.addProperty("EventCode", event.eventCode);
                dto.addProperty("EventData", event.eventData);
                dto.addProperty("CreateDate", event.createDate);
                dto.addProperty("Category", event.category);
                dto.addProperty("WasRead", event.wasRead);
                dto.addProperty("Message", event.message);
                dto.addProperty("Payloads", event.payloads);
                dto.addProperty("Advice", event.advice);
                JsonObject element = new JsonObject();
                element.add("Event", dto);
                elements.add(element);
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("UnreadCount", unread);
            dto.add("Elements", elements);
            dto.addProperty("Next", start + pageSize < mine.size() ? mine.get(start + pageSize).id : null);
            return dto;
        }
    }
}
