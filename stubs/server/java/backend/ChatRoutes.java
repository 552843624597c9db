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
        public String id = UUID.randomUUID().toString();
        public final String clientId;
        public final String topic;
        /** InWork until it is closed (one of CLOSED). */
        public String status = "InWork";
        public String updatedAt = AccountRoutes.now();
        public boolean readByClient = true;
        /** Set while the client keeps the chat in the archive. */
        public boolean archived;
        /** The client's evaluation of a closed chat (FenviTec's value), or null. */
        public String evaluation;
        /** The messages, oldest first. */
        public final List<Message> messages = new ArrayList<>();

        Chat(String clientId, String topic) {
            this.clientId = clientId;
            this.topic = topic;
        }
    }

    /** A message in a chat: from the client ("Client") or the bank's agent ("Agent"). */
    public static final class Message {
        public final String id = UUID.randomUUID().toString();
        public final String author;
        public final String text;
        public final String time = AccountRoutes.now();
        /** The message's buttons, rows of MessageControlsDto; none unless added. */
        public final JsonArray controls = new JsonArray();
        /** The files attached to the message: {id, name, size in bytes, a voice message's seconds or null}. */
        public final List<String[]> files = new ArrayList<>();

        Message(String author, String text) {
            this.author = author;
            this.text = text;
        }
    }

    private static final Map<Bank, List<Chat>> CHATS = new java.util.WeakHashMap<>();
    /** Files the client uploaded for a message, by id: {id, name, size in bytes, a voice message's seconds or none}. */
    private static final Map<Bank, Map<String, String[]>> UPLOADS = new java.util.WeakHashMap<>();
    /** The bytes of the files the client uploaded, by id; a file of the bank file has none. */
    private static final Map<Bank, Map<String, byte[]>> BYTES = new java.util.WeakHashMap<>();

    /** A support ticket of a client (app.tickets.TicketDto): its number, type, state (TicketStatus' omniState) and the bank's comment. */
    public static final class Ticket {
        public final String id = UUID.randomUUID().toString();
        public final String clientId;
        public final int number;
        public final String type;
        public final String state;
        public final String comment;
        public final String time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .format(java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC));

        Ticket(String clientId, int number, String type, String state, String comment) {
            this.clientId = clientId;
            this.number = number;
            this.type = type;
            this.state = state;
            this.comment = comment;
        }
    }

    private static final Map<Bank, List<Ticket>> TICKETS = new java.util.WeakHashMap<>();

    static synchronized List<Ticket> tickets(Bank bank) {
        return TICKETS.computeIfAbsent(bank, b -> new ArrayList<>());
    }

    /** A ticket of the client; "Ожидает ответа клиента" counts in the badges' ClientTickets. */
    public static Ticket addTicket(Bank bank, Bank.Client client, int number, String type, String state, String comment) {
        synchronized (bank) {
            Ticket ticket = new Ticket(client.id, number, type, state, comment);
            tickets(bank).add(ticket);
            return ticket;
        }
    }

    /** The client's tickets waiting for the client's answer. */
    static int waitingTickets(Bank bank, Bank.Client client) {
        int count = 0;
        for (Ticket ticket : tickets(bank)) {
            if (ticket.clientId.equals(client.id) && "Ожидает ответа клиента".equals(ticket.state)) count++;
        }
        return count;
    }

    /** A page of the client's tickets (TicketsSearchParamsDto), searched by number, type or comment; in TicketsServerEntityWrapper. */
    private static Object ticketPage(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String clientId = call.client().id;
            JsonObject body = call.body();
            int pageNumber = body.has("pageNumber") ? Math.max(1, body.get("pageNumber").getAsInt()) : 1;
            int pageSize = body.has("pageSize") ? Math.max(1, body.get("pageSize").getAsInt()) : 20;
            String query = body.has("searchQuery") && !body.get("searchQuery").isJsonNull() ? body.get("searchQuery").getAsString().toLowerCase() : "";
            List<Ticket> mine = new ArrayList<>();
            for (Ticket ticket : tickets(call.bank)) {
                if (!ticket.clientId.equals(clientId)) continue;
                if (!query.isEmpty() && !(String.valueOf(ticket.number).contains(query) || ticket.type.toLowerCase().contains(query)
                        || ticket.comment.toLowerCase().contains(query))) continue;
                mine.add(ticket);
            }
            JsonArray list = new JsonArray();
            for (Ticket ticket : mine.subList(Math.min(mine.size(), (pageNumber - 1) * pageSize), Math.min(mine.size(), pageNumber * pageSize))) {
                JsonObject dto = new JsonObject();
                dto.addProperty("id", ticket.id);
                dto.addProperty("number", ticket.number);
                dto.addProperty("ru_type", ticket.type);
                dto.addProperty("omniState", ticket.state);
                dto.addProperty("lastEditMskDateTime", ticket.time);
                dto.addProperty("createMskDateTime", ticket.time);
                dto.addProperty("comment", ticket.comment);
                dto.add("files", new JsonArray());
                list.add(dto);
            }
            JsonObject data = new JsonObject();
            data.addProperty("pageNumber", pageNumber);
            data.addProperty("pageSize", pageSize);
            data.addProperty("totalTicketCount", mine.size());
            data.add("tickets", list);
            JsonObject wrapper = new JsonObject();
            wrapper.add("data", data);
            wrapper.addProperty("status", "Ok");
            return wrapper;
        }
    }


    /** The keys of the chat's texts that the bank gives (ChatLabelsDto's, less EvaluationSmiles). */
    private static final List<String> PROMPT_KEYS = List.of("ButtonCancelV2", "ButtonLike", "ButtonDislike", "ButtonBotYes",
            "ButtonBotNo", "PromptBot", "PromptCardActivated", "PromptScore", "PromptTaskScored", "PromptTaskClosed",
            "PromptTaskCancelledV2", "ButtonReopenV2", "PromptTaskReopenedV2", "ButtonNewTaskV2", "PromptTaskDislikedWillBeProcessedV2",
            "PromptTaskEvaluationIgnoredV2", "PromptTaskSendMessageToReopenV2", "PromptEvaluateAgentV2", "PromptEvaluateBotV2",
            "PromptTaskClosedAfterTimeoutV2", "PromptTaskClosedWithSuperEvaluation", "PromptTaskClosedWithGoodEvaluation",
            "PromptTaskClosedWithNormalEvaluation", "PromptTaskClosedWithBadEvaluation", "PromptTaskClosedWithAwfulEvaluation");

    private static final Map<Bank, Map<String, String>> PROMPTS = new java.util.WeakHashMap<>();

    /** A text of the chat's buttons and notices, under its ChatLabelsDto key (bank file: chatprompt key= text=). */
    public static void addPrompt(Bank bank, String key, String text) {
        synchronized (bank) {
            PROMPTS.computeIfAbsent(bank, b -> new java.util.HashMap<>()).put(key, text);
        }
    }

    private ChatRoutes() {
    }

    static void register(BackendStandIn s) {
        // The chat's texts: the bank's own, a key it gives none of is blank.
        s.route("GET", "api/messenger/prompttext", true, call -> {
            synchronized (call.bank) {
                Map<String, String> prompts = PROMPTS.getOrDefault(call.bank, Map.of());
                JsonObject labels = new JsonObject();
                for (String key : PROMPT_KEYS) labels.addProperty(key, prompts.getOrDefault(key, ""));
                return labels;
            }
        });
        // A tap on a message's button, counted by the bank.
        s.route("POST", "api/assignment/option/statistics", true, call -> BackendStandIn.EMPTY);
        // A file (or a voice record, with its Duration) for the client's next message: its id, as plain text.
        s.route("POST", "api/files", true, call -> {
            BackendStandIn.Part file = call.part("files[]");
            if (file == null) throw BackendError.badRequest("InvalidRequest", "No file in the request.");
            BackendStandIn.Part duration = call.part("Duration");
            String id = UUID.randomUUID().toString();
            String name = file.fileName == null || file.fileName.isEmpty() ? "file" : file.fileName;
            String size = String.valueOf(file.bytes.length);
            synchronized (call.bank) {
                call.client();
                UPLOADS.computeIfAbsent(call.bank, b -> new java.util.HashMap<>()).put(id, duration == null ? new String[]{id, name, size}
                        : new String[]{id, name, size, new String(duration.bytes, java.nio.charset.StandardCharsets.UTF_8).trim()});
                BYTES.computeIfAbsent(call.bank, b -> new java.util.HashMap<>()).put(id, file.bytes);
            }
            return new BackendStandIn.FileBody("text/plain; charset=utf-8", id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // A file of a chat's message (AttachedFile.buildUrl): the bytes the client uploaded; for a file of the bank file,
        // a body of its size and its name's type (a PDF as the stand-in's other documents).
        s.route("GET", "api/messenger/themes/{taskId}/messages/{messageId}/files/{fileId}", true, call -> {
            synchronized (call.bank) {
                for (Message message : chat(call, call.pathParam(0)).messages) for (String[] file : message.files) {
                    if (!file[0].equals(call.pathParam(2))) continue;
                    String type = java.util.Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(file[1]), "application/octet-stream");
                    byte[] bytes = BYTES.getOrDefault(call.bank, Map.of()).get(file[0]);
                    int size = Integer.parseInt(file[2]);
                    if (bytes == null && type.equals("application/pdf")) {
                        // Blanks in its text bring the PDF to the file's size.
                        bytes = new byte[0];
                        for (int i = 0, pad = 0; i < 3 && pad >= 0; i++, pad += size - bytes.length) {
                            bytes = AuthRoutes.Documents.pdf("Chat file", " ".repeat(pad)).bytes;
                        }
                    }
                    return new BackendStandIn.FileBody(type, bytes == null ? new byte[size] : bytes);
                }
                throw BackendError.notFound("No such file.");
            }
        });
        s.route("GET", "api/v4/themes", true, ChatRoutes::firstPage);
        s.route("POST", "api/taskManager/tickets", true, ChatRoutes::ticketPage);
        s.route("GET", "api/v3/themes/settings", true, call -> {
            call.client();
            JsonObject dto = new JsonObject();
            dto.add("DefaultPerformer", JsonNull.INSTANCE);
            dto.add("ChatBotPerformer", JsonNull.INSTANCE);
            return dto;
        });
        s.route("GET", "api/v4/archive", true, call -> page(call, true));
        // Chat search (ChatSearchManager): the answer names the search; its results come by comet, "TaskSearchCompleted".
        s.route("POST", "api/v4/themes/startSearch", true, call -> search(call, false));
        // The archive's search, over archived chats only (an empty themeId's path arrives here too, its "//" folded).
        s.route("POST", "api/v4/archive/startSearch", true, call -> search(call, true));
        s.route("POST", "api/v4/themes/{themeId}/archive", true, call -> archive(call, call.pathParam(0), true));
        s.route("POST", "api/v4/archive/{themeId}/unarchive", true, call -> archive(call, call.pathParam(0), false));
        s.route("POST", "api/v4/themes/archive", true, call -> {
            JsonObject body = call.body();
            JsonArray ids = body.has("themeIds") && body.get("themeIds").isJsonArray() ? body.getAsJsonArray("themeIds") : new JsonArray();
            for (int i = 0; i < ids.size(); i++) archive(call, ids.get(i).getAsString(), true);
            return BackendStandIn.EMPTY;
        });
        s.route("GET", "api/v3/themes/files/any", true, call -> hasFiles(call, null, false));
        s.route("GET", "api/v3/themes/{taskId}/files/any", true, call -> hasFiles(call, call.pathParam(0), false));
        s.route("GET", "api/v4/archive/files/any", true, call -> hasFiles(call, null, true));
        s.route("GET", "api/v4/archive/{taskId}/files/any", true, call -> hasFiles(call, call.pathParam(0), true));
        // The documents storage: the answer names the search; the files come by comet, "AttachmentsGettingCompleted".
        s.route("POST", "api/v3/themes/files/startGetting", true, call -> documents(call, null, false));
        s.route("POST", "api/v3/themes/{taskId}/files/startGetting", true, call -> documents(call, call.pathParam(0), false));
        s.route("POST", "api/v4/archive/files/startGetting", true, call -> documents(call, null, true));
        s.route("POST", "api/v4/archive/{taskId}/files/startGetting", true, call -> documents(call, call.pathParam(0), true));
        s.route("POST", "api/v3/themes/files/reportMetric", true, call -> BackendStandIn.EMPTY);
        s.route("POST", "api/v4/archive/files/reportMetric", true, call -> BackendStandIn.EMPTY);
        s.route("POST", "api/messenger/themes/{themeId}/evaluate", true, call -> {
            synchronized (call.bank) {
                Chat chat = chat(call, call.pathParam(0));
                String evaluation = call.bodyString("Evaluation");
                if (evaluation == null || evaluation.isBlank()) throw BackendError.badRequest("InvalidRequest", "Choose an evaluation.");
                chat.evaluation = evaluation;
                Message last = chat.messages.isEmpty() ? new Message("Client", "") : chat.messages.get(chat.messages.size() - 1);
                return response(chat, last);
            }
        });
        s.route("GET", "api/v4/themes/{taskId}", true, call -> {
            synchronized (call.bank) {
                return taskDto(chat(call, call.pathParam(0)));
            }
        });
        s.route("POST", "api/messenger/themes", true, call -> {
            synchronized (call.bank) {
                // A text, a file, or both (a reply to a bank event may be a file alone): the chat is named after the text, else the file.
                String text = call.bodyString("Text");
                List<String[]> attached = attached(call, call.client().id);
                if ((text == null || text.isBlank()) && attached.isEmpty()) throw BackendError.badRequest("EmptyMessage", "Write a message.");
                String topic = text == null || text.isBlank() ? attached.get(0)[1] : text;
                Chat chat = openChat(call.standIn, call.client(), topic.length() > 40 ? topic.substring(0, 40) : topic);
                return send(call, chat, attached);
            }
        });
        // A question to the bank (the `messages` link): the answer names the request; by comet, "TaskForQuestion", the
        // bank tells which of the client's chats (the latest open one, not archived) takes it, or none (a new chat).
        s.route("GET", "api/messenger/themes/taskforquestionasync", true, call -> {
            synchronized (call.bank) {
                String requestId = call.query.get("requestId");
                if (requestId == null || requestId.isBlank()) throw BackendError.badRequest("InvalidRequest", "No request id.");
                String clientId = call.client().id;
                Chat open = null;
                for (Chat chat : chats(call.bank)) {
                    if (chat.clientId.equals(clientId) && !chat.archived && !CLOSED.contains(chat.status)
                            && (open == null || chat.updatedAt.compareTo(open.updatedAt) >= 0)) open = chat;
                }
                JsonObject data = new JsonObject();
                data.addProperty("RequestId", requestId);
                data.addProperty("TaskId", open == null ? null : open.id);
                call.bank.comet(call.company().id, "TaskForQuestion", data);
                return requestId;
            }
        });
        s.route("POST", "api/messenger/themes/{themeId}/messages", true, call -> {
            synchronized (call.bank) {
                return send(call, chat(call, call.pathParam(0)));
            }
        });
        s.route("POST", "api/messenger/themes/{themeId}/setasread", true, call -> {
            synchronized (call.bank) {
                chat(call, call.pathParam(0)).readByClient = true;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/messenger/themes/{themeId}/typing", true, call -> {
            synchronized (call.bank) {
                chat(call, call.pathParam(0));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/messenger/themes/{themeId}/cancel", true, call -> {
            synchronized (call.bank) {
                Chat chat = chat(call, call.pathParam(0));
                if (CLOSED.contains(chat.status)) throw BackendError.badRequest("TaskClosed", "The chat is already closed.");
                chat.status = "ClosedByClient";
                chat.updatedAt = AccountRoutes.now();
                Message last = chat.messages.isEmpty() ? new Message("Client", "") : chat.messages.get(chat.messages.size() - 1);
                return response(chat, last);
            }
        });
    }

    /** A message in the chat, from the bank's agent when [fromBank] holds; the bank's message is unread. */
    public static Message addMessage(BackendStandIn s, Chat chat, boolean fromBank, String text) {
        synchronized (s.bank()) {
            Message message = new Message(fromBank ? "Agent" : "Client", text);
            chat.messages.add(message);
            chat.updatedAt = message.time;
            if (fromBank) chat.readByClient = false;
            return message;
        }
    }

    /** A message in the client's chat about [topic] (the chat is opened when there is none). */
    public static Message addMessage(BackendStandIn s, Bank.Client client, String topic, boolean fromBank, String text) {
        synchronized (s.bank()) {
            for (Chat chat : chats(s.bank())) {
                if (chat.clientId.equals(client.id) && chat.topic.equals(topic)) return addMessage(s, chat, fromBank, text);
            }
            return addMessage(s, openChat(s, client, topic), fromBank, text);
        }
    }

    private static Chat chat(BackendStandIn.Call call, String id) {
        String clientId = call.client().id;
        for (Chat chat : chats(call.bank)) {
            if (chat.id.equals(id) && chat.clientId.equals(clientId)) return chat;
        }
        throw BackendError.notFound("No such chat.");
    }

    /**
     * The client's message (OutputMessageDto) joins the chat; a closed chat is reopened by it. It holds a text, files
     * (AttachmentToAddDto), or both.
     */
    private static Object send(BackendStandIn.Call call, Chat chat) {
        return send(call, chat, attached(call, chat.clientId));
    }

    /** The message's files: each one the client uploaded (POST api/files), or one forwarded from the documents storage: the client's file of that Id. */
    private static List<String[]> attached(BackendStandIn.Call call, String clientId) {
        List<String[]> attached = new ArrayList<>();
        JsonObject body = call.body();
        if (body.has("Attachments") && body.get("Attachments").isJsonArray()) {
            for (com.google.gson.JsonElement attachment : body.getAsJsonArray("Attachments")) {
                String id = attachment.getAsJsonObject().get("Id").getAsString();
                String[] uploaded = UPLOADS.computeIfAbsent(call.bank, b -> new java.util.HashMap<>()).remove(id);
                if (uploaded != null) attached.add(uploaded);
                for (Chat other : chats(call.bank)) {
                    if (!other.clientId.equals(clientId)) continue;
                    for (Message sent : other.messages) for (String[] file : sent.files) if (file[0].equals(id)) attached.add(file);
                }
            }
        }
        return attached;
    }

    private static Object send(BackendStandIn.Call call, Chat chat, List<String[]> attached) {
        String text = call.bodyString("Text");
        if ((text == null || text.isBlank()) && attached.isEmpty()) throw BackendError.badRequest("EmptyMessage", "Write a message.");
        if (CLOSED.contains(chat.status)) chat.status = "InWork";
        Message message = addMessage(call.standIn, chat, false, text == null ? "" : text);
        message.files.addAll(attached);
        return response(chat, message);
    }

    /** ResponseMessageDto for a message of the chat. */
    private static JsonObject response(Chat chat, Message message) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", message.id);
        dto.addProperty("ThemeId", chat.id);
        dto.addProperty("DateMessage", message.time);
        dto.addProperty("TextMessage", message.text);
        dto.add("Files", files(message));
        dto.addProperty("CanClientContinue", !CLOSED.contains(chat.status));
        dto.addProperty("EvaluateButtonsStateV2", "None");
        dto.add("EvaluateButtonsTitle", JsonNull.INSTANCE);
        return dto;
    }

    /** The message's files as AttachedFileDto. */
    private static JsonArray files(Message message) {
        JsonArray attachments = new JsonArray();
        for (String[] file : message.files) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("Id", file[0]);
            attachment.addProperty("Name", file[1]);
            attachment.addProperty("Size", Integer.parseInt(file[2]));
            if (file.length > 3) attachment.addProperty("Duration", Integer.parseInt(file[3]));
            else attachment.add("Duration", JsonNull.INSTANCE);
            attachments.add(attachment);
        }
        return attachments;
    }

    /** The chat's messages as MessageDto. */
    private static JsonArray messages(Chat chat) {
        JsonArray list = new JsonArray();
        for (Message message : chat.messages) {
            JsonObject author = new JsonObject();
            author.addProperty("Id", message.author.equals("Client") ? chat.clientId : "bank");
            author.add("LastName", JsonNull.INSTANCE);
            author.addProperty("FirstName", message.author.equals("Client") ? "" : "Bank");
            author.addProperty("Role", message.author);
            author.add("AvatarId", JsonNull.INSTANCE);
            author.add("AvatarUrl", JsonNull.INSTANCE);
            author.add("Gender", JsonNull.INSTANCE);
            JsonObject header = new JsonObject();
            header.addProperty("Id", message.id);
            header.addProperty("TaskId", chat.id);
            header.addProperty("TimeStamp", message.time);
            header.addProperty("ReadByClient", chat.readByClient || message.author.equals("Client"));
            header.add("Author", author);
            header.addProperty("HistoryType", message.author);
            header.addProperty("ReadByPerformer", message.author.equals("Agent"));
            JsonObject content = new JsonObject();
            content.addProperty("TextMessage", message.text);
            content.add("Payload", new JsonArray());
            content.add("Controls", message.controls);
            content.add("Recommendations", JsonNull.INSTANCE);
            content.add("Attachements", files(message));
            JsonObject details = new JsonObject();
            details.add("EventType", JsonNull.INSTANCE);
            details.add("EventData", JsonNull.INSTANCE);
            JsonObject dto = new JsonObject();
            dto.add("Header", header);
            dto.add("Content", content);
            dto.add("Details", details);
            list.add(dto);
        }
        return list;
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

    private static Object archive(BackendStandIn.Call call, String id, boolean archived) {
        synchronized (call.bank) {
            Chat chat = chat(call, id);
            chat.archived = archived;
            return BackendStandIn.EMPTY;
        }
    }

    /** A file the client or the bank's agent sent in the client's chat about [topic], as a message of its own. */
    public static Message addFile(BackendStandIn s, Bank.Client client, String topic, boolean fromBank, String name, int size) {
        synchronized (s.bank()) {
            Message message = addMessage(s, client, topic, fromBank, "");
            message.files.add(new String[] {UUID.randomUUID().toString(), name, String.valueOf(size)});
            return message;
        }
    }

    /** A voice message the client recorded in the chat about [topic], [seconds] long. */
    public static Message addVoice(BackendStandIn s, Bank.Client client, String topic, int seconds) {
        synchronized (s.bank()) {
            Message message = addMessage(s, client, topic, false, "");
            message.files.add(new String[] {UUID.randomUUID().toString(), "voice.m4a", String.valueOf(seconds * 4000), String.valueOf(seconds)});
            return message;
        }
    }

    /** The client's chats in the archive (or out of it), or the one chat [id]. */
    private static List<Chat> chats(BackendStandIn.Call call, String id, boolean archive) {
        if (id != null) return List.of(chat(call, id));
        List<Chat> mine = new ArrayList<>();
        for (Chat chat : chats(call.bank)) {
            if (chat.clientId.equals(call.client().id) && chat.archived == archive) mine.add(chat);
        }
        return mine;
    }

    private static Object hasFiles(BackendStandIn.Call call, String id, boolean archive) {
        synchronized (call.bank) {
            boolean any = false;
            for (Chat chat : chats(call, id, archive)) {
                for (Message message : chat.messages) any |= !message.files.isEmpty();
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("TaskId", id);
            dto.addProperty("HasAttachments", any);
            return dto;
        }
    }

    /**
     * The files of the chats whose name holds the filter's Text, of its FileTypes and from its AuthorTypes (each, when
     * given), newest first, on one page (DocumentsPageDto), sent by comet.
     */
    private static Object documents(BackendStandIn.Call call, String id, boolean archive) {
        synchronized (call.bank) {
            String operationId = call.query.getOrDefault("operationId", UUID.randomUUID().toString());
            JsonObject filter = call.body();
            String text = filter.has("Text") && !filter.get("Text").isJsonNull() ? filter.get("Text").getAsString().trim().toLowerCase() : "";
            JsonArray elements = new JsonArray();
            for (Chat chat : chats(call, id, archive)) {
                JsonArray messages = messages(chat);
                for (int i = 0; i < chat.messages.size(); i++) {
                    for (String[] file : chat.messages.get(i).files) {
                        String extension = file[1].contains(".") ? file[1].substring(file[1].lastIndexOf('.') + 1) : "";
                        String type = extension.equals("pdf") ? "Pdf" : extension.equals("xlsx") ? "Table" : "None";
                        if (!file[1].toLowerCase().contains(text) || !wanted(filter, "FileTypes", type)
                                || !wanted(filter, "AuthorTypes", chat.messages.get(i).author)) continue;
                        JsonObject document = messages.get(i).getAsJsonObject().deepCopy();
                        document.getAsJsonObject("Header").addProperty("Id", file[0]);
                        JsonObject topic = new JsonObject();
                        topic.addProperty("Caption", chat.topic);
                        topic.add("TextColor", JsonNull.INSTANCE);
                        JsonObject details = new JsonObject();
                        details.add("Topic", topic);
                        details.addProperty("HistoryId", chat.messages.get(i).id);
                        details.addProperty("SizeInBytes", Long.parseLong(file[2]));
                        details.addProperty("IsThumbnailPossible", false);
                        details.addProperty("FileType", type);
                        details.addProperty("Extension", extension);
                        document.add("Details", details);
                        elements.add(document);
                    }
                }
            }
            JsonArray newest = new JsonArray();
            for (int i = elements.size() - 1; i >= 0; i--) newest.add(elements.get(i));
            JsonObject data = new JsonObject();
            data.addProperty("OperationId", operationId);
            data.addProperty("TaskId", id);
            data.add("Filter", filter);
            data.add("Elements", newest);
            data.add("PageId", JsonNull.INSTANCE);
            data.add("Next", JsonNull.INSTANCE);
            call.bank.comet(call.company().id, "AttachmentsGettingCompleted", data);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", operationId);
            dto.addProperty("TaskId", id);
            dto.add("Filter", filter);
            return dto;
        }
    }

    /** Whether the filter's list [key] (DocumentFilterDto) is absent or empty, or holds [value]. */
    private static boolean wanted(JsonObject filter, String key, String value) {
        JsonArray values = filter.has(key) && filter.get(key).isJsonArray() ? filter.getAsJsonArray(key) : new JsonArray();
        return values.isEmpty() || values.contains(new com.google.gson.JsonPrimitive(value));
    }

    /**
     * Searches the client's chats out of the archive (or in it) for the body's Text: chats whose topic holds it (by
     * their last message) and messages that hold it. All results come on one page (SearchResultFirstDataDto) by comet.
     */
    private static Object search(BackendStandIn.Call call, boolean archive) {
        synchronized (call.bank) {
            String operationId = call.query.getOrDefault("operationId", UUID.randomUUID().toString());
            String text = call.bodyString("Text");
            String query = text == null ? "" : text.trim().toLowerCase();
            JsonArray chatResults = new JsonArray();
            JsonArray messageResults = new JsonArray();
            for (Chat chat : chats(call.bank)) {
                if (!chat.clientId.equals(call.client().id) || chat.archived != archive || chat.messages.isEmpty()) continue;
                JsonArray messages = messages(chat);
                for (int i = 0; i < messages.size(); i++) {
                    boolean last = i == messages.size() - 1;
                    if (chat.messages.get(i).text.toLowerCase().contains(query)) messageResults.add(found(chat, messages.get(i).getAsJsonObject(), "Message"));
                    if (last && chat.topic.toLowerCase().contains(query)) chatResults.add(found(chat, messages.get(i).getAsJsonObject(), "Chat"));
                }
            }
            JsonArray types = new JsonArray();
            JsonArray elements = new JsonArray();
            for (JsonArray results : List.of(chatResults, messageResults)) {
                if (results.isEmpty()) continue;
                JsonObject type = new JsonObject();
                type.addProperty("FoundObjectType", results == chatResults ? "Chat" : "Message");
                type.addProperty("Name", results == chatResults ? "Chats" : "Messages");
                type.addProperty("Priority", types.size());
                type.addProperty("StartPageId", "");
                type.addProperty("FoundCount", results.size());
                types.add(type);
                elements.addAll(results);
            }
            JsonObject filter = new JsonObject();
            filter.addProperty("Text", text);
            JsonObject data = new JsonObject();
            data.addProperty("OperationId", operationId);
            data.add("Filter", filter);
            data.add("TaskId", JsonNull.INSTANCE);
            data.addProperty("Next", "");
            data.add("FoundTypes", types);
            data.add("Elements", elements);
            call.bank.comet(call.company().id, "TaskSearchCompleted", data);
            JsonObject dto = new JsonObject();
            dto.addProperty("Id", operationId);
            dto.add("Filter", filter);
            dto.add("TaskId", JsonNull.INSTANCE);
            return dto;
        }
    }

    /** A search result (SearchResultDto): the message's header and content, and the chat's details. */
    private static JsonObject found(Chat chat, JsonObject message, String type) {
        JsonObject result = message.deepCopy();
        result.getAsJsonObject("Header").add("ServiceRequests", new JsonArray());
        JsonObject topic = new JsonObject();
        topic.addProperty("Caption", chat.topic);
        topic.add("TextColor", JsonNull.INSTANCE);
        JsonObject details = new JsonObject();
        details.addProperty("HistoriesUnreadByClientCount", chat.readByClient ? 0 : 1);
        details.addProperty("IsClose", CLOSED.contains(chat.status));
        details.addProperty("Type", type);
        details.add("Topic", topic);
        details.addProperty("DisplayStatus", 0);
        details.addProperty("DisplayStatusName", CLOSED.contains(chat.status) ? "Closed" : "Active");
        details.add("Performer", JsonNull.INSTANCE);
        result.add("Details", details);
        return result;
    }

    private static Object firstPage(BackendStandIn.Call call) {
        return page(call, false);
    }

    /** The client's chats out of the archive (or in it), newest first, or only the open ones; one page holds them all. */
    private static Object page(BackendStandIn.Call call, boolean archive) {
        synchronized (call.bank) {
            String clientId = call.client().id;
            boolean onlyOpened = Boolean.parseBoolean(call.query.getOrDefault("onlyOpened", "false"));
            List<Chat> chats = new ArrayList<>(chats(call.bank));
            java.util.Collections.reverse(chats);
            JsonArray elements = new JsonArray();
            // The company's events feed is listed as a chat of its own, the task with the nil id (Task2.isIdEmpty).
            if (!archive && !onlyOpened) {
                String companyId = call.company().id;
                Chat feed = new Chat(clientId, "Bank events");
                for (EventRoutes.Event event : EventRoutes.events(call.bank)) {
                    if (!event.companyId.equals(companyId)) continue;
                    if (feed.messages.isEmpty()) feed.messages.add(new Message("Agent", event.message));
                    if (!event.wasRead) feed.readByClient = false;
                }
                if (!feed.messages.isEmpty()) {
                    JsonObject dto = taskDto(feed);
                    dto.getAsJsonObject("Header").addProperty("Id", "00000000-0000-0000-0000-000000000000");
                    elements.add(dto);
                }
            }
            for (Chat chat : chats) {
                if (!chat.clientId.equals(clientId) || chat.archived != archive) continue;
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
        content.add("Elements", messages(chat));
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
