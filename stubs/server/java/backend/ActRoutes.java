// Stand-in for the bank's backend, which can't be had: acts (primary documents) a company made for
// its invoices, and sending one to a customer by e-mail
// (ApiRetrofitSpecification.sendEmailAct: POST api/moneycollection/invoice/primaryDocs/{documentId}/sendEmail/{email}).
package backend;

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
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String number;
        public final List<String> sentTo = new ArrayList<>();

        Act(String companyId, String number) {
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
            Act act = new Act(company.id, number);
            acts(bank).put(act.id, act);
            return act;
        }
    }

    static void register(BackendStandIn s) {
        s.route("POST", "api/moneycollection/invoice/primaryDocs/{id}/sendEmail/{email}", true, ActRoutes::sendEmail);
    }

    private static Object sendEmail(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            Act act = acts(call.bank).get(call.pathParam(0));
            if (act == null || !act.companyId.equals(company.id)) {
                throw BackendError.notFound("No such act.");
            }
            String email = call.pathParam(1);
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw BackendError.badRequest("WrongEmail", "Check the e-mail address.");
            }
            act.sentTo.add(email);
            return BackendStandIn.EMPTY;
        }
    }
}
