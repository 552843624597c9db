// Stand-in for the bank's backend, which can't be had: acts (primary documents) a company made for
// its invoices (ApiRetrofitSpecification: getPrimaryDataAct drafts one from the invoice, savingDocumentAct
// keeps it, previewCreateAct prints it), and sending one to a customer by e-mail (sendEmailAct).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ActRoutes {

    private ActRoutes() {
    }

    /** An act of the company, with the addresses it was e-mailed to. */
    public static final class Act {
        public final String id;
        public final String companyId;
        public String number;
        public final List<String> sentTo = new ArrayList<>();
        /** The invoice it is for and the act as the app saved it (PrimaryDataActBody), or null. */
        public String invoiceId;
        public JsonObject saved;

        Act(String id, String companyId, String number) {
            this.id = id;
            this.companyId = companyId;
            this.number = number;
        }
    }

    private static final Map<Bank, Map<String, Act>> ACTS = Collections.synchronizedMap(new WeakHashMap<>());

    static Map<String, Act> acts(Bank bank) {
        return ACTS.computeIfAbsent(bank, b -> new LinkedHashMap<>());
    }

    /** Records an act the company made (tests and the host). */
    public static Act addAct(Bank bank, Bank.Company company, String number) {
        synchronized (bank) {
            Act act = new Act(UUID.randomUUID().toString(), company.id, number);
            acts(bank).put(act.id, act);
            return act;
        }
    }

    /** An invoice the company issued to a customer (as the app's invoice form sends it); products "name:count:price". */
    public static String addInvoice(Bank bank, Bank.Account account, String number, String customer, String inn, String kpp, String... products) {
        synchronized (bank) {
            JsonObject invoice = new JsonObject();
            String id = UUID.randomUUID().toString();
            invoice.addProperty("InvoiceId", id);
            invoice.addProperty("BankAccountId", account.id);
            invoice.addProperty("Number", number);
            invoice.addProperty("ObdatorName", customer);
            invoice.addProperty("ObdatorInn", inn);
            invoice.addProperty("ObdatorKpp", kpp);
            invoice.addProperty("NdsType", "Nds20InAmount");
            JsonArray list = new JsonArray();
            for (String product : products) {
                String[] p = product.split(":");
                JsonObject item = new JsonObject();
                item.addProperty("Name", p[0]);
                item.addProperty("Count", Double.parseDouble(p[1]));
                item.addProperty("Unit", "шт");
                item.addProperty("Price", Double.parseDouble(p[2]));
                item.addProperty("Sum", Double.parseDouble(p[1]) * Double.parseDouble(p[2]));
                list.add(item);
            }
            invoice.add("Products", list);
            RefillRoutes.state(bank).invoices.put(id, invoice);
            return id;
        }
    }

    /** The company's act for that invoice, or null. */
    public static Act actFor(Bank bank, String invoiceId) {
        for (Act act : acts(bank).values()) if (invoiceId.equals(act.invoiceId)) return act;
        return null;
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/moneycollection/invoice/primaryDocs/{id}/sendEmail/{email}", true, ActRoutes::sendEmail);
        s.route("GET", "api/moneycollection/invoice/{invoiceId}/primaryDocs/{docType}", true, ActRoutes::draft);
        s.route("POST", "api/moneycollection/invoice/primaryDocs/withoutsend", true, ActRoutes::save);
        s.route("GET", "api/moneycollection/primaryDocs/{id}/print/pdf", true, ActRoutes::print);
        s.route("GET", "api/moneycollection/primaryDocs/{id}/print/pdf/nofaximile", true, ActRoutes::print);
        s.route("POST", "api/moneycollection/invoice/uploadfile/{type}", true, call -> {
            synchronized (call.bank) {
                String image = call.bodyString("ImgBase64");
                if (image == null || image.isEmpty()) throw BackendError.badRequest("InvalidRequest", "Give the image.");
                FACSIMILES.computeIfAbsent(call.bank, b -> new LinkedHashMap<>())
                        .put(call.company().id + "/" + call.pathParam(0), java.util.Base64.getDecoder().decode(image));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("DELETE", "api/moneycollection/invoice/file/{type}", true, call -> {
            synchronized (call.bank) {
                FACSIMILES.computeIfAbsent(call.bank, b -> new LinkedHashMap<>()).remove(call.company().id + "/" + call.pathParam(0));
                return BackendStandIn.EMPTY;
            }
        });
        // A company without a leader's signature or stamp has no file name for it: the app then asks for an empty one.
        s.route("GET", "api/moneycollection/invoice/files/{companyId}/", true, ActRoutes::facsimile);
        s.route("GET", "api/moneycollection/invoice/files/{companyId}/{name}", true, ActRoutes::facsimile);
        // The company's details for the act's signatures (CompanyInfo), with the names of the facsimiles it uploaded.
        s.route("GET", "api/moneycollection/invoice/companyinfov2", true, call -> {
            synchronized (call.bank) {
                Bank.Company company = call.company();
                Bank.Client client = call.client();
                JsonObject dto = new JsonObject();
                Map<String, byte[]> files = FACSIMILES.getOrDefault(call.bank, Collections.emptyMap());
                if (files.containsKey(company.id + "/LeaderSign")) dto.addProperty("LeaderSignId", "LeaderSign");
                if (files.containsKey(company.id + "/CompanyStamp")) dto.addProperty("CompanyStampId", "CompanyStamp");
                dto.addProperty("LeaderName", client.lastName + " " + client.firstName);
                dto.addProperty("BookerName", client.lastName + " " + client.firstName);
                dto.addProperty("ClientName", company.name);
                dto.addProperty("ClientInn", company.inn);
                dto.addProperty("ClientKpp", company.kpp);
                return dto;
            }
        });
    }

    /** The facsimiles companies uploaded (AddCroppedImageRequest's image), by "company id/type" (LeaderSign, CompanyStamp). */
    private static final Map<Bank, Map<String, byte[]>> FACSIMILES = Collections.synchronizedMap(new WeakHashMap<>());

    /** A facsimile the company uploaded, by the name companyinfov2 gave; none under another name (or none). */
    private static Object facsimile(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String name = call.pathParams.size() > 1 ? call.pathParam(1) : "";
            byte[] image = FACSIMILES.getOrDefault(call.bank, Collections.emptyMap()).get(company.id + "/" + name);
            if (!company.id.equals(call.pathParam(0)) || image == null) throw BackendError.notFound("No such facsimile.");
            return new BackendStandIn.FileBody("image/png", image);
        }
    }

    /** The act of the invoice as saved, or a new one drafted from the invoice: its customer, products and the next number. */
    private static Object draft(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject invoice = RefillRoutes.state(call.bank).invoices.get(call.pathParam(0));
            Bank.Account account = invoice == null ? null : call.bank.account(invoice.get("BankAccountId").getAsString());
            if (account == null || !account.companyId.equals(company.id)) throw BackendError.notFound("No such invoice.");
            Act act = actFor(call.bank, call.pathParam(0));
            if (act != null && act.saved != null) {
                JsonObject dto = act.saved.deepCopy();
                dto.addProperty("IsNew", false);
                return dto;
            }
            long made = acts(call.bank).values().stream().filter(a -> a.companyId.equals(company.id)).count();
            return draft(company, invoice, call.pathParam(1), String.valueOf(made + 1));
        }
    }

    /** A new act of the invoice (PrimaryDataActResponse): its customer and products under the given number. */
    private static JsonObject draft(Bank.Company company, JsonObject invoice, String docType, String number) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", UUID.randomUUID().toString());
        dto.add("InvoiceId", invoice.get("InvoiceId"));
        dto.addProperty("CompanyId", company.id);
        dto.addProperty("DocumentType", docType);
        dto.add("Products", invoice.get("Products").deepCopy());
        dto.addProperty("Number", number);
        dto.addProperty("Date", java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        dto.add("Account", invoice.get("BankAccountId"));
        for (String field : new String[]{"NdsType", "ObdatorId", "ObdatorInn", "ObdatorKpp", "ObdatorName", "ObdatorAddress", "ObdatorEmail"}) {
            if (invoice.has(field)) dto.add(field, invoice.get(field));
        }
        dto.addProperty("IsNew", true);
        return dto;
    }

    /** An act the company already made for its invoice (ActRoutes.addInvoice), as the app saves one. */
    public static Act addAct(Bank bank, Bank.Company company, String number, String invoiceId) {
        synchronized (bank) {
            JsonObject saved = draft(company, RefillRoutes.state(bank).invoices.get(invoiceId), "CertificateOfCompletion", number);
            Act act = new Act(saved.get("Id").getAsString(), company.id, number);
            act.invoiceId = invoiceId;
            act.saved = saved;
            acts(bank).put(act.id, act);
            return act;
        }
    }

    /** Keeps the act the client filled in (a number and products it must have) under its id. */
    private static Object save(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonObject body = call.body();
            String id = call.bodyString("Id");
            String number = call.bodyString("Number");
            if (id == null || number == null || number.isBlank() || !body.has("Products") || body.getAsJsonArray("Products").size() == 0) {
                throw BackendError.badRequest("InvalidRequest", "Give the act's number and its products.");
            }
            Act act = acts(call.bank).get(id);
            if (act == null) {
                act = new Act(id, company.id, number);
                acts(call.bank).put(id, act);
            } else if (!act.companyId.equals(company.id)) {
                throw BackendError.notFound("No such act.");
            }
            act.number = number;
            act.invoiceId = call.bodyString("InvoiceId");
            act.saved = body;
            return BackendStandIn.EMPTY;
        }
    }

    private static Object print(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Act act = acts(call.bank).get(call.pathParam(0));
            if (act == null || !act.companyId.equals(call.company().id)) throw BackendError.notFound("No such act.");
            int products = act.saved == null ? 0 : act.saved.getAsJsonArray("Products").size();
            return AuthRoutes.Documents.pdf("Act " + act.number, products + " item(s).");
        }
    }

    private static Object sendEmail(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            Act act = acts(call.bank).get(call.pathParam(0));
            if (act == null || !act.companyId.equals(company.id)) {
                throw BackendError.notFound("No such act.");
            }
            String email = call.pathParam(1);
            if (!BackendStandIn.isEmail(email)) {
                throw BackendError.badRequest("WrongEmail", "Check the e-mail address.");
            }
            act.sentTo.add(email);
            return BackendStandIn.EMPTY;
        }
    }
}
