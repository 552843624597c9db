// Stand-in for the bank's backend, which can't be had: the tariff options a company may connect for
// its users (IOptionsHttpApi, "ZenveVex"). Each option with its price and the users it is connected
// for; connecting and disconnecting, with or without an SMS code. Written from IOptionsHttpApi and
// its DTOs (option.TariffOptionsListDto, app.option.dto.*, option.CheckDisconnectDto).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class OptionRoutes {

    /** An option the bank offers a company (ProductType's value as its code). */
    public static final class Option {
        public final String companyId;
        public final String code;
        public final String name;
        public final String description;
        public final BigDecimal price;
        /** The users it is connected for. */
        public final Set<String> users = new LinkedHashSet<>();

        Option(String companyId, String code, String name, String description, BigDecimal price) {
            this.companyId = companyId;
            this.code = code;
            this.name = name;
            this.description = description;
            this.price = price;
        }
    }

    static final class State {
        final List<Option> options = new ArrayList<>();
        /** Connections and disconnections waiting for their SMS code, by SMS request id: {option code, user id}. */
        final Map<String, String[]> pending = new LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private OptionRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** An option the company may connect, at a monthly price. */
    public static Option addOption(Bank bank, Bank.Company company, String code, String name, String description, BigDecimal price) {
        synchronized (bank) {
            Option option = new Option(company.id, code, name, description, price);
            state(bank).options.add(option);
            return option;
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/ZenveVex/list", true, OptionRoutes::list);
        s.route("POST", "api/ZenveVex/connect/{option}/user/{userId}/", true, call -> requestCode(call, "OptionConnect"));
        s.route("POST", "api/ZenveVex/connect/{option}/user/{userId}/withoutsms/", true, call -> {
            synchronized (call.bank) {
                return status(call, option(call), false);
            }
        });
        s.route("POST", "api/ZenveVex/connect/{option}/user/{userId}/confirm/", true, call -> {
            synchronized (call.bank) {
                Option option = option(call);
                charge(call, option);
                option.users.add(call.pathParam(1));
                outcome(call, option, call.pathParam(1), "connected");
                return status(call, option, false);
            }
        });
        s.route("POST", "api/ZenveVex/connect/{option}/user/{userId}/entersmscode", true, call -> confirmCode(call, "OptionConnect"));
        s.route("DELETE", "api/ZenveVex/disconnect/{option}/user/{userId}", true, call -> requestCode(call, "OptionDisconnect"));
        s.route("DELETE", "api/ZenveVex/disconnect/{option}/user/{userId}/entersmscode", true, call -> confirmCode(call, "OptionDisconnect"));
        s.route("GET", "api/ZenveVex/checkdisconnect/{option}/{userId}", true, call -> {
            synchronized (call.bank) {
                Option option = option(call);
                JsonObject data = new JsonObject();
                data.addProperty("Id", call.pathParam(1));
                JsonObject dto = new JsonObject();
                dto.addProperty("Code", option.users.contains(call.pathParam(1)) ? "Ok" : "NotConnected");
                dto.add("Data", data);
                return dto;
            }
        });
    }

    private static Option option(BackendStandIn.Call call) {
        String companyId = call.company().id;
        for (Option option : state(call.bank).options) {
            if (option.companyId.equals(companyId) && option.code.equals(call.pathParam(0))) return option;
        }
        throw BackendError.notFound("No such option.");
    }

    /** The first month is paid from the main account when the option is connected. */
    private static void charge(BackendStandIn.Call call, Option option) {
        Bank.Account account = Bank.mainAccount(call.company());
        if (account.balance.compareTo(option.price) < 0) throw BackendError.badRequest("InsufficientFunds", "Not enough money on the account.");
        account.balance = account.balance.subtract(option.price);
    }

    /** CheckStatusDto for the option. */
    private static JsonObject status(BackendStandIn.Call call, Option option, boolean sms) {
        JsonObject data = new JsonObject();
        data.addProperty("OptionName", option.name);
        data.addProperty("Price", option.price.toPlainString());
        data.addProperty("CurrentPrice", option.price.toPlainString());
        data.addProperty("PayDate", java.time.LocalDate.now().toString());
        JsonObject dto = new JsonObject();
        dto.addProperty("Success", true);
        dto.addProperty("SendSms", sms);
        dto.addProperty("IsEnoughtMoney", Bank.mainAccount(call.company()).balance.compareTo(option.price) >= 0);
        dto.add("Data", data);
        dto.addProperty("Id", call.pathParam(1));
        return dto;
    }

    /** The outcome [eventName] ("connected", "deleted") as the comet message "zenvevex" the app waits for, naming the request by the Id the answer gave. */
    private static void outcome(BackendStandIn.Call call, Option option, String requestId, String eventName) {
        JsonObject text = new JsonObject();
        text.addProperty("Title", option.name);
        JsonObject event = new JsonObject();
        event.addProperty("RequestId", requestId);
        event.addProperty("EventName", eventName);
        event.add("Data", text);
        call.bank.comet(call.company().id, "zenvevex", event);
    }

    private static Object requestCode(BackendStandIn.Call call, String purpose) {
        synchronized (call.bank) {
            Option option = option(call);
            boolean connected = option.users.contains(call.pathParam(1));
            if (connected == "OptionConnect".equals(purpose)) {
                throw BackendError.badRequest("WrongOptionStatus", connected ? "The option is already connected." : "The option is not connected.");
            }
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, purpose);
            state(call.bank).pending.put(sms.id, new String[]{option.code, call.pathParam(1)});
            CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
            return status(call, option, true);
        }
    }

    private static Object confirmCode(BackendStandIn.Call call, String purpose) {
        String requestId = call.header("RequestSmsId");
        call.bank.checkSms(requestId, call.client().phone, purpose, call.header("MB-SMS-VALIDATION"));
        synchronized (call.bank) {
            String[] pending = state(call.bank).pending.remove(requestId);
            if (pending == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
            Option option = option(call);
            if ("OptionConnect".equals(purpose)) {
                charge(call, option);
                option.users.add(pending[1]);
            } else {
                option.users.remove(pending[1]);
                outcome(call, option, pending[1], "deleted");
            }
            return status(call, option, false);
        }
    }

    private static Object list(BackendStandIn.Call call) {
        synchronized (call.bank) {
            String companyId = call.company().id;
            JsonArray options = new JsonArray();
            for (Option option : state(call.bank).options) {
                if (!option.companyId.equals(companyId)) continue;
                JsonObject dto = new JsonObject();
                dto.addProperty("Price", option.price.toPlainString());
                dto.addProperty("TariffOption", option.code);
                dto.addProperty("ActiveUntil", java.time.LocalDate.now().plusMonths(1).withDayOfMonth(1) + "T00:00:00");
                dto.addProperty("Name", option.name);
                dto.addProperty("Description", option.description);
                dto.addProperty("CountConnected", option.users.size());
                dto.addProperty("CountSuspended", 0);
                dto.addProperty("ShowButton", true);
                dto.addProperty("ShowDisconnectButton", !option.users.isEmpty());
                dto.addProperty("Status", option.users.isEmpty() ? "Disconnected" : "Connected");
                options.add(dto);
            }
            JsonObject dto = new JsonObject();
            dto.add("Options", options);
            return dto;
        }
    }
}
