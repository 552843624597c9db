// Stand-in for the bank's backend, which can't be had: sign-in. Phone, SMS code, password or
// registration (IAuthApi), the secret key the app keeps and signs with, the session it gets for
// that signature (ApiRetrofitSpecification.sendPinAndHash), and the session's own calls (web token,
// devices, comet polling, log-out). Written from the app's callers: AuthRepositoryImpl,
// AuthEnter*Presenter, PinCalculationModel, PinHelper.signTokenRequest, AuthorisedProcess.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AuthRoutes {

    private AuthRoutes() {
    }

    static void register(BackendStandIn s) {
        // Phone and SMS code
        s.route("POST", "api/v2.1/auth/mobile/phone", false, AuthRoutes::sendPhone);
        s.route("POST", "api/v2.1/auth/mobile/repeatSmsCode", false, AuthRoutes::repeatSmsCode);
        s.route("POST", "api/v2.1/auth/mobile/enterSmsCode", false, AuthRoutes::enterSmsCode);
        // What the accepted code leads to
        s.route("POST", "api/v2.1/auth/mobile/loginWithPassword", false, AuthRoutes::loginWithPassword);
        s.route("POST", "api/v2.1/auth/mobile/loginWithoutPassword", false, AuthRoutes::loginWithoutPassword);
        s.route("POST", "api/v2.1/auth/mobile/startRegistration", false, AuthRoutes::startRegistration);
        s.route("POST", "api/v2/auth/sendMail", false, AuthRoutes::restorePassword);
        s.route("GET", "static/docs/TermsAccessToAccount.pdf", false,
                call -> Documents.pdf("Terms of access to the account",
                        "The bank processes the e-mail address you give to send you notices about your account."));
        s.route("GET", "static/docs/codeword_application.pdf", false,
                call -> Documents.pdf("Code word application",
                        "The code word confirms your identity when you call the bank."));
        // Session for a signed key (the PIN screens)
        s.route("POST", "api/auth/mobile/gettoken", false, AuthRoutes::getToken);
        s.route("POST", "api/auth/beforesignin", false, AuthRoutes::beforeSignIn);
        // Feature toggles, asked for before and after sign-in
        s.route("GET", "api/account/features/available", false, AuthRoutes::availableFeatures);
        s.route("GET", "api/account/feature/{code}/available", false, call -> {
            synchronized (call.bank) {
                Bank.Session session = call.bank.session(call.header(BackendStandIn.TOKEN_HEADER));
                return new JsonPrimitive(call.bank.features.contains(call.pathParam(0))
                        || session != null && session.client.features.contains(call.pathParam(0)));
            }
        });
        s.route("GET", "api/account/features/featureloginbymobiletoken", false, call -> {
            JsonObject dto = new JsonObject();
            synchronized (call.bank) {
                Bank.Session session = call.bank.session(call.header(BackendStandIn.TOKEN_HEADER));
                dto.addProperty("Available", call.bank.features.contains("LoginByMobileToken")
                        || session != null && session.client.features.contains("LoginByMobileToken"));
            }
            return dto;
        });
        // The session's own calls
        s.route("POST", "api/v2/auth/setEmailAndPassword", true, AuthRoutes::setEmailAndPassword);
        s.route("POST", "api/registration/mobile/setpassword", true, AuthRoutes::setRegistrationPassword);
        s.route("POST", "api/auth/killtoken", true, call -> {
            call.bank.endSession(call.requireSession());
            return BackendStandIn.EMPTY;
        });
        s.route("GET", "api/auth/mobile/getWebToken", true, call -> {
            JsonObject dto = new JsonObject();
            dto.addProperty("Token", call.bank.newToken());
            return dto;
        });
        s.route("POST", "api/settings/imsi/confirm-data-consent", true, call -> {
            call.client().imsiConsentRequired = false;
            return BackendStandIn.EMPTY;
        });
        s.route("POST", "api/account/popup/{type}/show", true, call -> BackendStandIn.EMPTY);
        s.route("POST", "api/devices/android", true, AuthRoutes::registerDevice);
        s.route("DELETE", "api/devices/android", true, AuthRoutes::unregisterDevice);
        s.route("DELETE", "api/devices/linked-device", true, AuthRoutes::unregisterDevice);
        s.route("GET", "api/comet/messages/{instanceId}", true, AuthRoutes::pullComet);
        // The comet web socket is not offered (this server can't upgrade a connection); the app's
        // WebSocketCometClient gives up on it and PollingCometClient polls the path above.
        s.route("GET", "api/comet/ws/{startTime}", false, call -> {
            throw new BackendError(404, "NotFound", "No web socket here; poll api/comet/messages.");
        });
    }

    // ---- phone and code ----

    private static String phoneOf(BackendStandIn.Call call) {
        String phone = Bank.normalizePhone(call.bodyString("CellPhone"));
        if (phone.length() != 10) {
            throw BackendError.badRequest("InvalidPhone", "Enter a mobile phone number.");
        }
        return phone;
    }

    private static JsonObject requestId(Bank.SmsRequest request) {
        JsonObject dto = new JsonObject();
        dto.addProperty("RequestId", request.id);
        return dto;
    }

    private static Object sendPhone(BackendStandIn.Call call) {
        Bank.Client client = call.bank.client(phoneOf(call));
        if (client != null && client.simChanged) throw BackendError.badRequest("ContractValidation", "sms");
        return requestId(call.bank.sendSms(phoneOf(call), "login"));
    }

    /** A new code for the same phone; the request it replaces is spent. */
    private static Object repeatSmsCode(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        synchronized (call.bank) {
            Bank.SmsRequest previous = call.bank.smsRequests.get(call.header("RequestSmsId"));
            if (previous != null && previous.phone.equals(phone)) previous.used = true;
        }
        return requestId(call.bank.sendSms(phone, "login"));
    }

    /**
     * Checks the code and tells the app where the login goes on (RouteResponse.Route): a client
     * with a password to the password screen, one without straight in, an unknown phone to
     * registration; a client whose only company is still registering may restart it.
     */
    private static Object enterSmsCode(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        call.bank.checkSms(call.header("RequestSmsId"), phone, "login", call.header("MB-SMS-VALIDATION"));
        Bank.Entering entering = call.bank.openEntering(phone);
        JsonObject dto = new JsonObject();
        dto.addProperty("EnteringId", entering.id);
        synchronized (call.bank) {
            Bank.Client client = call.bank.clientsByPhone.get(phone);
            String route;
            String registeringName = "";
            if (client == null) {
                route = "Registration";
            } else {
                List<Bank.Company> companies = call.bank.companiesOf(client);
                boolean anyOpen = companies.stream().anyMatch(c -> "RegistrationCompleted".equals(c.registrationState));
                Bank.Company registering = companies.stream()
                        .filter(c -> !"RegistrationCompleted".equals(c.registrationState)).findFirst().orElse(null);
                if (!anyOpen && registering != null) {
                    registeringName = registering.name;
                    route = client.password != null ? "RestartRegistrationOrLoginWithPassword" : "RestartRegistrationOrLogin";
                } else {
                    route = client.password != null ? "LoginWithPassword" : "Login";
                }
            }
            dto.addProperty("Route", route);
            dto.addProperty("ExistingCompanyName", registeringName);
        }
        return dto;
    }

    private static JsonObject secretKey(String secret) {
        JsonObject dto = new JsonObject();
        dto.addProperty("SecretKey", secret);
        return dto;
    }

    private static Object loginWithPassword(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        synchronized (call.bank) {
            Bank.Entering entering = call.bank.entering(call.bodyString("EnteringId"), phone);
            Bank.Client client = call.bank.clientsByPhone.get(phone);
            String password = call.bodyString("Password");
            if (client == null || client.password == null || !client.password.equals(password)) {
                throw BackendError.badRequest("InvalidCredential", "Wrong password");
            }
            entering.done = true;
            return secretKey(call.bank.issueSecretKey(client));
        }
    }

    private static Object loginWithoutPassword(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        synchronized (call.bank) {
            Bank.Entering entering = call.bank.entering(call.bodyString("EnteringId"), phone);
            Bank.Client client = call.bank.clientsByPhone.get(phone);
            if (client == null) {
                throw BackendError.badRequest("UserNotFound", "No client has this phone.");
            }
            if (client.password != null) {
                throw BackendError.badRequest("InvalidCredential", "Enter your password.");
            }
            entering.done = true;
            return secretKey(call.bank.issueSecretKey(client));
        }
    }

    /**
     * Starts (or restarts) registering a company for the phone with the chosen package (tariff);
     * the client gets a secret key and goes on in the registration web view.
     */
    private static Object startRegistration(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        synchronized (call.bank) {
            Bank.Entering entering = call.bank.entering(call.bodyString("EnteringId"), phone);
            Bank.Client client = call.bank.clientsByPhone.get(phone);
            if (client == null) {
                client = call.bank.addClient(phone, null, "", "");
            }
            Bank.Company registering = null;
            for (Bank.Company company : call.bank.companiesOf(client)) {
                if (!"RegistrationCompleted".equals(company.registrationState)) registering = company;
            }
            if (registering == null) {
                registering = call.bank.addCompany(client, "New company", "");
            }
            registering.registrationState = "Registration";
            String tariff = call.bodyString("Package");
            registering.tariffName = tariff == null ? "" : tariff;
            entering.done = true;
            return secretKey(call.bank.issueSecretKey(client));
        }
    }

    /** Sends a password-restore link to the client's e-mail and says where it went. */
    private static Object restorePassword(BackendStandIn.Call call) {
        String phone = phoneOf(call);
        synchronized (call.bank) {
            call.bank.entering(call.bodyString("EnteringId"), phone);
            Bank.Client client = call.bank.clientsByPhone.get(phone);
            if (client == null || client.email == null || client.email.isEmpty()) {
                throw BackendError.badRequest("EmailNotSet", "No e-mail is set; call the bank to restore the password.");
            }
            JsonObject dto = new JsonObject();
            dto.addProperty("Message", "A link to set a new password was sent to " + maskEmail(client.email) + ".");
            return dto;
        }
    }

    static String maskEmail(String email) {
        int at = email.indexOf('@');
        if (at <= 1) return email;
        return email.charAt(0) + "***" + email.substring(at);
    }

    // ---- session ----

    /**
     * The PIN screens sign a random Key with the secret key (PinHelper.signTokenRequest); a right
     * signature gets a session token (SessionInfo).
     */
    private static Object getToken(BackendStandIn.Call call) {
        String phone = Bank.normalizePhone(call.bodyString("CellPhone"));
        Bank.Session session = call.bank.grantSession(phone, call.bodyString("Key"), call.bodyString("Hash"),
                call.header(BackendStandIn.DEVICE_HEADER));
        Bank.Client client = session.client;
        JsonObject dto = new JsonObject();
        dto.addProperty("Token", session.token);
        dto.addProperty("UserId", client.id);
        dto.addProperty("Email", client.email);
        dto.addProperty("IsRemindPassword", String.valueOf(client.password == null));
        dto.addProperty("ServerUtcTimestamp", (int) (System.currentTimeMillis() / 1000));
        return dto;
    }

    /** Told before the PIN sign-in which phone is about to sign in; nothing has to be prepared. */
    private static Object beforeSignIn(BackendStandIn.Call call) {
        call.body();
        return BackendStandIn.EMPTY;
    }

    private static Object availableFeatures(BackendStandIn.Call call) {
        JsonArray codes = new JsonArray();
        synchronized (call.bank) {
            for (String code : call.bank.features) codes.add(code);
            Bank.Session session = call.bank.session(call.header(BackendStandIn.TOKEN_HEADER));
            if (session != null) for (String code : session.client.features) codes.add(code);
        }
        return codes;
    }

    private static Object setEmailAndPassword(BackendStandIn.Call call) {
        String password = call.bodyString("Password");
        if (password == null || password.isBlank()) {
            throw BackendError.badRequest("InvalidPassword", "Enter a password.");
        }
        String email = call.bodyString("Email");
        synchronized (call.bank) {
            Bank.Client client = call.client();
            client.password = password;
            if (email != null && !email.isBlank() && !email.equals(client.email)) {
                client.email = email.trim();
                client.emailConfirmed = false;
            }
        }
        return BackendStandIn.EMPTY;
    }

    private static Object setRegistrationPassword(BackendStandIn.Call call) {
        String password = call.bodyString("Password");
        if (password == null || password.isBlank()) {
            throw BackendError.badRequest("InvalidPassword", "Enter a password.");
        }
        Bank.Session session = call.requireSession();
        synchronized (call.bank) {
            session.client.password = password;
        }
        JsonObject dto = new JsonObject();
        dto.addProperty("Token", session.token);
        dto.addProperty("UserId", session.client.id);
        dto.addProperty("Email", session.client.email);
        dto.addProperty("IsRemindPassword", "false");
        dto.addProperty("ServerUtcTimestamp", (int) (System.currentTimeMillis() / 1000));
        return dto;
    }

    private static Object registerDevice(BackendStandIn.Call call) {
        String token = call.bodyString("token");
        if (token == null || token.isBlank()) {
            throw BackendError.badRequest("InvalidRequest", "No push token.");
        }
        synchronized (call.bank) {
            call.bank.pushTokens.put(call.requireSession().token, token);
        }
        return BackendStandIn.EMPTY;
    }

    private static Object unregisterDevice(BackendStandIn.Call call) {
        synchronized (call.bank) {
            call.bank.pushTokens.remove(call.requireSession().token);
        }
        return BackendStandIn.EMPTY;
    }

    /**
     * Hands over the comet messages queued for the session since the last poll, and a
     * WebAuthChangeNotification once the client's way to confirm portal logins was switched.
     */
    private static Object pullComet(BackendStandIn.Call call) {
        JsonArray messages = new JsonArray();
        synchronized (call.bank) {
            Bank.Session session = call.requireSession();
            if (!session.client.portalAuthType.equals(session.portalAuthType)) {
                session.portalAuthType = session.client.portalAuthType;
                JsonObject data = new JsonObject();
                data.addProperty("AuthType", session.portalAuthType);
                data.addProperty("Message", "Web sign-ins are now confirmed " + switch (session.portalAuthType) {
                    case "ByToken" -> "by token.";
                    case "ByPush" -> "by push notification.";
                    default -> "by SMS.";
                });
                data.addProperty("State", "connected");
                JsonObject message = new JsonObject();
                message.addProperty("NotificationName", "WebAuthChangeNotification");
                message.add("Data", data);
                messages.add(message);
            }
            List<JsonObject> queued = new ArrayList<>(session.comet);
            session.comet.clear();
            for (JsonObject message : queued) messages.add(message);
        }
        return messages;
    }

    /** Small PDF documents the app downloads and shows. */
    static final class Documents {
        private Documents() {
        }

        /** A one-page PDF with a title and one paragraph (PDF 1.4, Helvetica, Latin-1 text). */
        static BackendStandIn.FileBody pdf(String title, String text) {
            String stream = "BT /F1 16 Tf 56 780 Td (" + escape(title) + ") Tj ET\n"
                    + "BT /F1 11 Tf 56 750 Td (" + escape(text) + ") Tj ET\n";
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R"
                            + " /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + stream.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + stream + "endstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.toString().getBytes(StandardCharsets.ISO_8859_1).length;
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            return new BackendStandIn.FileBody("application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
        }

        private static String escape(String text) {
            return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        }
    }
}
