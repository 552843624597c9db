// Stand-in for the bank's backend, which can't be had: documents the bank requests from a company
// (ITordaNorApi) and the files the app uploads for them (IFileServerApi.uploadFile). A request names
// the kind of document; the client attaches uploaded files, removes them, and signs the request:
// "sign" checks it, an SMS code confirms it. A new request also reaches the events feed with the action that opens
// it. Written from ITordaNorApi and its DTOs (app.signing.*) and FileUploader.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TordaNorRoutes {

    /** A kind of document the bank asks a company for, and the files attached to it. */
    public static final class DocumentRequest {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String typeId = UUID.randomUUID().toString();
        public final String systemName;
        public final String name;
        /** SigningStatus' value: "Requested", then "Signed". */
        public volatile String status = "Requested";
        public volatile String dateSigned;
        public final List<String> fileIds = new ArrayList<>();

        DocumentRequest(String companyId, String systemName, String name) {
            this.companyId = companyId;
            this.systemName = systemName;
            this.name = name;
        }
    }

    static final class State {
        final Map<String, DocumentRequest> requests = new LinkedHashMap<>();
        /** Uploaded files by id: {name, size in bytes, extension, upload date}. */
        final Map<String, String[]> files = new LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private TordaNorRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** The bank asks the company for a document; the events feed gets a message that opens the request. */
    public static DocumentRequest addDocumentRequest(Bank bank, Bank.Company company, String systemName, String name) {
        synchronized (bank) {
            DocumentRequest request = new DocumentRequest(company.id, systemName, name);
            state(bank).requests.put(request.id, request);
            String message = "The bank asks for a document: " + name;
            JsonObject data = new JsonObject();
            data.addProperty("layer", "documents.signing");
            data.addProperty("RequestId", request.id);
            JsonObject payload = new JsonObject();
            payload.addProperty("Type", "Layer");
            payload.addProperty("Offset", 0);
            payload.addProperty("Length", message.length());
            payload.add("Data", data);
            JsonArray span = new JsonArray();
            span.add(payload);
            JsonArray payloads = new JsonArray();
            payloads.add(span);
            EventRoutes.addEvent(bank, company, "Bank", "DocumentsRequested", message, "", payloads.toString());
            return request;
        }
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/v2/files", true, TordaNorRoutes::upload);
        s.route("GET", "api/tordanor/{requestId}", true, call -> {
            synchronized (call.bank) {
                return dto(call.bank, request(call));
            }
        });
        s.route("POST", "api/tordanor/{requestId}/documents", true, call -> {
            synchronized (call.bank) {
                DocumentRequest request = open(call);
                JsonObject body = call.body();
                JsonArray ids = body.has("Documents") && body.get("Documents").isJsonArray() ? body.getAsJsonArray("Documents") : new JsonArray();
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).isJsonNull()) continue;
                    String id = ids.get(i).getAsString();
                    if (!state(call.bank).files.containsKey(id)) throw BackendError.badRequest("FileNotFound", "Upload the file again.");
                    if (!request.fileIds.contains(id)) request.fileIds.add(id);
                }
                // The app learns of the added documents by comet (StatementResponse) and loads the request again.
                JsonObject data = new JsonObject();
                data.addProperty("RequestId", request.id);
                call.bank.comet(request.companyId, "DocumentsInSigningRequestChanged", data);
                return dto(call.bank, request);
            }
        });
        s.route("DELETE", "api/tordanor/{requestId}/documents/{documentId}", true, call -> {
            synchronized (call.bank) {
                if (!open(call).fileIds.remove(call.pathParam(1))) throw BackendError.notFound("No such document.");
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/tordanor/{requestId}/sign", true, call -> {
            synchronized (call.bank) {
                signable(call);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/tordanor/{requestId}/sign/sendsms", true, call -> {
            synchronized (call.bank) {
                DocumentRequest request = signable(call);
                Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "DocumentsSign");
                sms.subject = request.id;
                CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/tordanor/{requestId}/sign/entersmscode", true, call -> {
            Bank.SmsRequest sms = call.bank.checkSms(call.header("RequestSmsId"), call.client().phone, "DocumentsSign", call.header("MB-SMS-VALIDATION"));
            synchronized (call.bank) {
                DocumentRequest request = signable(call);
                if (!request.id.equals(sms.subject)) throw BackendError.badRequest("SmsCodeExpired", "The code was sent for another request.");
                sign(request);
                // The app learns the new status by comet (StatementResponse) and loads the request again.
                JsonObject data = new JsonObject();
                data.addProperty("RequestId", request.id);
                call.bank.comet(request.companyId, "DocumentsInSigningRequestChanged", data);
                return BackendStandIn.EMPTY;
            }
        });
    }

    private static DocumentRequest request(BackendStandIn.Call call) {
        DocumentRequest request = state(call.bank).requests.get(call.pathParam(0));
        if (request == null || !request.companyId.equals(call.company().id)) throw BackendError.notFound("No such request.");
        return request;
    }

    private static DocumentRequest open(BackendStandIn.Call call) {
        DocumentRequest request = request(call);
        if (!"Requested".equals(request.status)) throw BackendError.badRequest("WrongSigningStatus", "The documents are " + request.status + ".");
        return request;
    }

    private static DocumentRequest signable(BackendStandIn.Call call) {
        DocumentRequest request = open(call);
        if (request.fileIds.isEmpty()) throw BackendError.badRequest("NoDocuments", "Attach the documents first.");
        return request;
    }

    private static void sign(DocumentRequest request) {
        request.status = "Signed";
        request.dateSigned = AccountRoutes.now();
    }

    /** The request as DocumentsForSignDto. */
    private static JsonObject dto(Bank bank, DocumentRequest request) {
        JsonObject type = new JsonObject();
        type.addProperty("Id", request.typeId);
        type.addProperty("SystemName", request.systemName);
        type.addProperty("Name", request.name);
        JsonArray documents = new JsonArray();
        for (String id : request.fileIds) {
            String[] file = state(bank).files.get(id);
            JsonObject item = new JsonObject();
            item.addProperty("Id", id);
            item.addProperty("Name", file[0]);
            item.addProperty("DateUpload", file[3]);
            item.addProperty("Size", file[1]);
            item.addProperty("Extension", file[2]);
            documents.add(item);
        }
        JsonObject dto = new JsonObject();
        dto.add("DocumentType", type);
        dto.addProperty("DocumentsAttachedByAgent", false);
        dto.addProperty("Expired", false);
        dto.addProperty("SigningStatus", request.status);
        dto.addProperty("DateSign", request.dateSigned);
        dto.add("Documents", documents);
        return dto;
    }

    private static final Pattern PART = Pattern.compile(
            "filename=\"([^\"]*)\".*?\\r\\n\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    /** Keeps an uploaded file (multipart, one part); answers its id as plain text. */
    private static Object upload(BackendStandIn.Call call) {
        String body;
        try {
            java.lang.reflect.Field field = BackendStandIn.Call.class.getDeclaredField("bodyText");
            field.setAccessible(true);
            body = (String) field.get(call);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Matcher matcher = PART.matcher(body);
        if (!matcher.find()) throw BackendError.badRequest("InvalidRequest", "No file in the request.");
        String name = matcher.group(1);
        int dot = name.lastIndexOf('.');
        String id = UUID.randomUUID().toString();
        synchronized (call.bank) {
            call.client();
            state(call.bank).files.put(id, new String[]{name, String.valueOf(matcher.group(2).getBytes(java.nio.charset.StandardCharsets.UTF_8).length),
                    dot < 0 ? "" : name.substring(dot + 1), AccountRoutes.now()});
        }
        return new BackendStandIn.FileBody("text/plain; charset=utf-8", id.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
