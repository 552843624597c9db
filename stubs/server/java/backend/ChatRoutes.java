// Stand-in for the bank's backend, which can't be had: the client's chats with the bank (ChatApi,
// "themes"): each a topic with its status and messages, the first page of the list (all chats or
// only the open ones), and the chat settings. Written from ChatApi and its DTOs (task.dto2.*,
// message.dto.*) as TaskMapper and TasksChatController read them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ChatRoutes {

    /** The statuses of a closed chat (app.task.TaskStatus). */
    static final List<String> CLOSED = List.of("ClosedByAgent", "ClosedByClient", "ClosedAuto");

    /** A chat of a client with the bank. */
    public static final class Chat {
        public final String id = UUID.randomUUID().toString();
        public final String clientId;
        public final String topic;
        /** InWork until it is closed (one of CLOSED). */
        public String status = "InWork";
        public String updatedAt = AccountRoutes.now();
        public boolean readByClient = true;

        Chat(String clientId, String topic) {
            this.clientId = clientId;
            this.topic = topic;
        }
    }

    private static final Map<Bank, List<Chat>> CHATS = new java.util.WeakHashMap<>();

    private ChatRoutes() {
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/v4/themes", true, ChatRoutes::firstPage);
        s.route("GET", "api/v3/themes/settings", true, call -> {
            call.client();
            JsonObject dto = new JsonObject();
            dto.add("DefaultPerformer", JsonNull.INSTANCE);
            dto.add("ChatBotPerformer", JsonNull.INSTANCE);
            return dto;
        });
    }

    /** The client writes to the bank about [topic]: a new open chat. */
    public static Chat openChat(BackendStandIn s, Bank.Client client, String topic) {
        synchronized (s.bank()) {
            Chat chat = new Chat(client.id, topic);
            chats(s.bank()).add(chat);
            return chat;
        }
    }

    static List<Chat> chats(Bank bank) {
        synchronized (CHATS) {
            return CHATS.computeIfAbsent(bank, b -> new ArrayList<>());
        }
    }

    /** All of the client's chats, newest first, or only the open ones; one page holds them all. */
    private static Object firstPage(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String clientId = call.client().id;
            boolean onlyOpened = Boolean.parseBoolean(call.query.getOrDefault("onlyOpened", "false"));
            List<Chat> chats = new ArrayList<>(chats(call.bank));
            java.util.Collections.reverse(chats);
            JsonArray elements = new JsonArray();
            for (Chat chat : chats) {
                if (!chat.clientId.equals(clientId)) continue;
                if (onlyOpened && CLOSED.contains(chat.status)) continue;
                elements.add(taskDto(chat));
            }
            JsonObject page = new JsonObject();
            page.add("Elements", elements);
            page.addProperty("Next", "");
            page.addProperty("Prev", "");
            return page;
        }
    }

    private static JsonObject taskDto(Chat chat) {
        JsonObject header = new JsonObject();
        header.addProperty("Id", chat.id);
        header.addProperty("ReadByClient", chat.readByClient);
        header.addProperty("ReadByPerformer", false);
        header.addProperty("Status", chat.status);
        header.addProperty("UnreadHistoriesCount", chat.readByClient ? 0 : 1);
        header.add("Performer", JsonNull.INSTANCE);
        header.addProperty("CanClientContinue", !CLOSED.contains(chat.status));
        header.addProperty("CanClientReopen", CLOSED.contains(chat.status));
        header.addProperty("TimeStamp", chat.updatedAt);
        header.add("EvaluationInfo", JsonNull.INSTANCE);
        header.add("ServiceRequests", new JsonArray());
        JsonObject content = new JsonObject();
        content.add("Elements", new JsonArray());
        content.addProperty("Next", "");
        content.addProperty("Prev", "");
        JsonObject topic = new JsonObject();
        topic.addProperty("Caption", chat.topic);
        topic.add("TextColor", JsonNull.INSTANCE);
        JsonObject details = new JsonObject();
        details.add("Topic", topic);
        details.addProperty("DisplayStatusName", CLOSED.contains(chat.status) ? "Closed" : "Active");
        JsonObject dto = new JsonObject();
        dto.add("Header", header);
        dto.add("Content", content);
        dto.add("Details", details);
        return dto;
    }
}
