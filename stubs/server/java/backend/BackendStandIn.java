// Stand-in for the bank's backend, which can't be had. A small HTTP server on this machine that
// the app's own Retrofit/OkHttp code talks to: it keeps its state in memory (Bank) and answers
// the paths, headers and JSON the app's Retrofit interfaces and DTOs name. Start it with
// BackendStandIn.start(port) (0 picks a free port) and point the app at url() through the system
// property "welrera.backend.url" (read by welrera.ru.commonapp.app.AppInfoVariantA/B).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** The header that carries the session token (CoreModule's HeaderInjectingInterceptor). */
    static final String TOKEN_HEADER = "X-TOKEN";
    /** The header that names the company a request acts for. */
    static final String COMPANY_HEADER = "Company";
    static final String DEVICE_HEADER = "Instance-Id";

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Bank bank = new Bank();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private BackendStandIn() {
        ProfileRoutes.register(this);
        TransactionRoutes.register(this);
        AuthRoutes.register(this);
        AccountRoutes.register(this);
        ServiceRoutes.register(this);
        PaymentRoutes.register(this);
        PayoutRoutes.register(this);
        QrPayRoutes.register(this);
        SbpRoutes.register(this);
        SytaVelRoutes.register(this);
        LorriRioRoutes.register(this);
        ChatRoutes.register(this);
        RequisitesRoutes.register(this);
        RefillRoutes.register(this);
        CardRoutes.register(this);
        CreditLineRoutes.register(this);
        StaffRoutes.register(this);
        EventRoutes.register(this);
        TordaNorRoutes.register(this);
        OptionRoutes.register(this);
        DepositRoutes.register(this);
        StoryRoutes.register(this);
        B2bRoutes.register(this);
        C2gRoutes.register(this);
        TariffRoutes.register(this);
        OfferRoutes.register(this);
    }

    /** Starts the server on localhost; port 0 picks a free one. */
    public static BackendStandIn start(int port) throws IOException {
        BackendStandIn standIn = new BackendStandIn();
        standIn.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        standIn.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        standIn.server.setExecutor(standIn.executor);
        standIn.server.createContext("/", standIn::handle);
        standIn.server.start();
        return standIn;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base address the app is pointed at, with the trailing slash Retrofit needs. */
    public String url() {
        return "http://localhost:" + port() + "/";
    }

    /** The state: add clients, companies and accounts; read the SMS outbox. */
    public Bank bank() {
        return bank;
    }

    /**
     * Runs the stand-in on its own: `java backend.BackendStandIn [port] [--bank FILE]`; FILE holds
     * the bank's data, one record a line (BankFile). SMS codes are printed as they are sent.
     */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        String bankFile = null;
        for (int i = 0; i < args.length; i++) {
            if ("--bank".equals(args[i]) && i + 1 < args.length) {
                bankFile = args[++i];
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        BackendStandIn standIn = start(port);
        if (bankFile != null) BankFile.load(standIn, java.nio.file.Paths.get(bankFile));
        System.out.println("[backend] serving on " + standIn.url());
    }

    // ---- routing ----

    interface Handler {
        Object handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final boolean needsSession;
        final Handler handler;

        Route(String method, Pattern path, boolean needsSession, Handler handler) {
            this.method = method;
            this.path = path;
            this.needsSession = needsSession;
            this.handler = handler;
        }
    }

    /**
     * Adds a route. The path is written without its leading slash, with {name} for a path segment;
     * a route that needs a session answers 401 without a known X-TOKEN.
     */
    void route(String method, String path, boolean needsSession, Handler handler) {
        String regex = Pattern.quote(path).replaceAll("\\{[A-Za-z]+}", "\\\\E([^/]+)\\\\Q");
        routes.add(new Route(method, Pattern.compile("/" + regex), needsSession, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Call call;
        int status = 200;
        Object result;
        try {
            call = new Call(this, exchange);
            if (bank.updateInProgress && !call.path.endsWith("landing/sendemail")) {
                throw new BackendError(503, "UpdateInProgress", "The bank is being updated. Try again later.");
            }
            result = dispatch(call);
        } catch (BackendError e) {
            status = e.status;
            result = e.toJson();
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            result = new BackendError(500, "InternalError", String.valueOf(e)).toJson();
        }
        send(exchange, status, result);
    }

    private Object dispatch(Call call) {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher matcher = route.path.matcher(call.path);
            if (!matcher.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            for (int i = 1; i <= matcher.groupCount(); i++) {
                call.pathParams.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
            }
            if (route.needsSession) {
                call.requireSession();
            }
            return route.handler.handle(call);
        }
        if (pathKnown) {
            throw new BackendError(405, "MethodNotAllowed", call.method + " " + call.path);
        }
        System.out.println("[backend] no route: " + call.method + " " + call.path);
        throw BackendError.notFound("No such endpoint: " + call.method + " " + call.path);
    }

    /** An empty answer (Completable); a byte array is sent as a file; anything else as JSON. */
    static final Object EMPTY = new Object();

    /** Whether [text] is an e-mail address the stand-in takes: something@domain.zone, no spaces. */
    static boolean isEmail(String text) {
        return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static final class FileBody {
        final String contentType;
        final byte[] bytes;

        FileBody(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private void send(HttpExchange exchange, int status, Object result) throws IOException {
        byte[] bytes;
        String contentType;
        if (result == EMPTY || result == null) {
            bytes = new byte[0];
            contentType = null;
        } else if (result instanceof FileBody) {
            bytes = ((FileBody) result).bytes;
            contentType = ((FileBody) result).contentType;
        } else {
            JsonElement json = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
            bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=utf-8";
        }
        if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
        if (bank.actualMobileBuild > 0) {
            exchange.getResponseHeaders().set("ActualMobileBuild", String.valueOf(bank.actualMobileBuild));
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** A part of a multipart body: its file name (null for a plain field) and content. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    // ---- one request ----

    static final class Call {
        final BackendStandIn standIn;
        final Bank bank;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final List<String> pathParams = new ArrayList<>();
        private final HttpExchange exchange;
        private final byte[] bodyBytes;
        private final String bodyText;
        Bank.Session session;
        Bank.Company company;

        Call(BackendStandIn standIn, HttpExchange exchange) throws IOException {
            this.standIn = standIn;
            this.bank = standIn.bank;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase();
            // Some interface paths have a doubled slash or a trailing space; the server reads them
            // as the path they mean (a path starting "//" reaches the URI as its authority).
            java.net.URI uri = exchange.getRequestURI();
            String authority = uri.getScheme() == null && uri.getAuthority() != null ? "/" + uri.getAuthority() : "";
            this.path = (authority + uri.getPath()).trim().replaceAll("/{2,}", "/");
            parseParams(exchange.getRequestURI().getRawQuery(), query);
            try (InputStream in = exchange.getRequestBody()) {
                this.bodyBytes = in.readAllBytes();
            }
            this.bodyText = new String(bodyBytes, StandardCharsets.UTF_8);
            String contentType = header("Content-Type");
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parseParams(bodyText, form);
            }
        }

        private static void parseParams(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(key, value);
            }
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String pathParam(int index) {
            return pathParams.get(index);
        }

        JsonObject body() {
            if (bodyText.isBlank()) return new JsonObject();
            try {
                JsonElement element = JsonParser.parseString(bodyText);
                if (element.isJsonObject()) return element.getAsJsonObject();
            } catch (RuntimeException e) {
                // Answered below as a bad request.
            }
            throw BackendError.badRequest("InvalidRequest", "The body is not a JSON object.");
        }

        /**
         * The part [name] of a multipart/form-data body, null without it; its bytes are kept as sent (a picture's too).
         */
        Part part(String name) {
            String type = String.valueOf(header("Content-Type"));
            int at = type.indexOf("boundary=");
            if (!type.startsWith("multipart/") || at < 0) return null;
            String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
            // ISO-8859-1 keeps one char per byte, so the parts' offsets are the bytes'.
            String body = new String(bodyBytes, StandardCharsets.ISO_8859_1);
            for (String section : body.split(Pattern.quote(boundary))) {
                int headersEnd = section.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                String headers = new String(section.substring(0, headersEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                Matcher field = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?").matcher(headers);
                if (!field.find() || !field.group(1).equals(name)) continue;
                String content = section.substring(headersEnd + 4, Math.max(headersEnd + 4, section.length() - 2));
                return new Part(field.group(2), content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return null;
        }

        /** The body as a JSON array (a call that sends a list). */
        com.google.gson.JsonArray bodyArray() {
            try {
                JsonElement element = JsonParser.parseString(bodyText);
                if (element.isJsonArray()) return element.getAsJsonArray();
            } catch (RuntimeException e) {
                // Answered below as a bad request.
            }
            throw BackendError.badRequest("InvalidRequest", "The body is not a JSON array.");
        }

        String bodyString(String field) {
            JsonElement value = body().get(field);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }

        BigDecimal bodyDecimal(String field) {
            JsonElement value = body().get(field);
            return value == null || value.isJsonNull() ? null : value.getAsBigDecimal();
        }

        /** The session of the X-TOKEN header; 401 without one the backend knows. */
        Bank.Session requireSession() {
            if (session == null) {
                session = bank.session(header(TOKEN_HEADER));
                if (session == null) throw BackendError.unauthorized("Sign in again.");
            }
            return session;
        }

        Bank.Client client() {
            return requireSession().client;
        }

        /**
         * The company the Company header names (the client's first one without it); a blocked
         * company's info carries its block type (AccountRoutes, "Blocks").
         */
        Bank.Company company() {
            if (company != null) return company;
            Bank.Client client = client();
            List<Bank.Company> companies = bank.companiesOf(client);
            String wanted = header(COMPANY_HEADER);
            Bank.Company found = null;
            for (Bank.Company candidate : companies) {
                if (wanted == null || wanted.isEmpty() || candidate.id.equals(wanted) || candidate.crmId.equals(wanted)) {
                    found = candidate;
                    break;
                }
            }
            if (found == null) {
                throw BackendError.forbidden("CompanyNotFound", "No access to the company.");
            }
            company = found;
            return found;
        }
    }
}
