// Stand-in for the bank's backend, which can't be had: a company's staff (IStaffApi). The head of the
// company and the employees invited to it, an invitation confirmed by the head's SMS code, repeated
// invitations, removing an employee or their right to sign, and the documents of a signer's
// application for an electronic signature. Written from IStaffApi and its DTOs (app.staff2.StaffDto,
// staffdomain.*, requests.InviteEmployeeRequest).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class StaffRoutes {

    /** An employee of a company (not its head, whom the list takes from the company's client). */
    public static final class Employee {
        public final String id = UUID.randomUUID().toString();
        public final String companyId;
        public final String firstName;
        public final String lastName;
        public final String patronymic;
        public final String phone;
        public final String email;
        public final String jobTitle;
        /** "Confirmed", or "NotConfirmed" while the invitation is open. */
        public volatile String status = "Confirmed";
        /** Set while the employee may sign documents. */
        public volatile String signerId;
        /** The documents of the signer's application for an electronic signature: {id, type, name, extension}. */
        public final List<String[]> documents = new ArrayList<>();

        Employee(String companyId, String firstName, String lastName, String patronymic, String phone, String email, String jobTitle) {
            this.companyId = companyId;
            this.firstName = firstName;
            this.lastName = lastName;
            this.patronymic = patronymic == null ? "" : patronymic;
            this.phone = phone;
            this.email = email == null ? "" : email;
            this.jobTitle = jobTitle == null ? "" : jobTitle;
        }
    }

    static final class State {
        final Map<String, Employee> employees = new LinkedHashMap<>();
        /** Invitations waiting for the head's SMS code, by SMS request id: employee id. */
        final Map<String, String> invitations = new LinkedHashMap<>();
    }

    private static final Map<Bank, State> STATES = new WeakHashMap<>();

    private StaffRoutes() {
    }

    static synchronized State state(Bank bank) {
        return STATES.computeIfAbsent(bank, b -> new State());
    }

    /** An employee of the company; a signer when [signer] holds. */
    public static Employee addEmployee(Bank bank, Bank.Company company, String firstName, String lastName, String phone,
                                       String jobTitle, boolean signer) {
        synchronized (bank) {
            Employee employee = new Employee(company.id, firstName, lastName, null, Bank.normalizePhone(phone), null, jobTitle);
            if (signer) employee.signerId = UUID.randomUUID().toString();
            state(bank).employees.put(employee.id, employee);
            return employee;
        }
    }

    /** A document of the application for an electronic signature of the company's employee with that phone. */
    public static void addSignerDocument(Bank bank, Bank.Company company, String phone, String type, String name, String extension) {
        synchronized (bank) {
            for (Employee employee : state(bank).employees.values()) {
                if (employee.companyId.equals(company.id) && employee.phone.equals(Bank.normalizePhone(phone))) {
                    employee.documents.add(new String[]{UUID.randomUUID().toString(), type, name, extension});
                    return;
                }
            }
            throw new IllegalArgumentException("no employee with phone " + phone);
        }
    }

    static void register(BackendStandIn s) {
        s.route("GET", "api/staff", true, StaffRoutes::staff);
        s.route("GET", "api/staff/{id}/confirmDelete", true, call -> {
            synchronized (call.bank) {
                Employee employee = employee(call, call.pathParam(0));
                JsonObject dto = new JsonObject();
                dto.addProperty("Code", "Ok");
                dto.addProperty("Message", "Remove " + employee.firstName + " " + employee.lastName + " from the company?");
                return dto;
            }
        });
        s.route("POST", "api/staff/invite", true, StaffRoutes::invite);
        s.route("POST", "api/staff/invite/confirm", true, call -> {
            String requestId = call.query.get("requestId");
            call.bank.checkSms(requestId, call.client().phone, "StaffInvite", call.query.get("smsKey"));
            synchronized (call.bank) {
                String id = state(call.bank).invitations.remove(requestId);
                if (id == null) throw BackendError.badRequest("SmsCodeExpired", "The code request is unknown. Ask for a new code.");
                state(call.bank).employees.put(id, pending(call.bank).remove(id));
                return BackendStandIn.EMPTY;
            }
        });
        s.route("POST", "api/staff/{id}/reinvite", true, call -> {
            synchronized (call.bank) {
                Employee employee = employee(call, call.pathParam(0));
                if (!"NotConfirmed".equals(employee.status)) throw BackendError.badRequest("InvalidEmployeeState", "The employee has accepted the invitation.");
                call.bank.sendSms(employee.phone, "StaffInvitation");
                return BackendStandIn.EMPTY;
            }
        });
        s.route("DELETE", "api/staff/{id}", true, call -> {
            synchronized (call.bank) {
                state(call.bank).employees.remove(employee(call, call.pathParam(0)).id);
                return BackendStandIn.EMPTY;
            }
        });
        s.route("DELETE", "api/staff/{id}/signer", true, call -> {
            synchronized (call.bank) {
                Employee employee = employee(call, call.pathParam(0));
                if (employee.signerId == null) throw BackendError.badRequest("NotSigner", "The employee does not sign documents.");
                employee.signerId = null;
                return BackendStandIn.EMPTY;
            }
        });
        s.route("GET", "api/staff/signers/{signerId}/applications", true, call -> {
            synchronized (call.bank) {
                Employee employee = signer(call, call.pathParam(0));
                JsonArray documents = new JsonArray();
                for (String[] document : employee.documents) {
                    JsonObject item = new JsonObject();
                    item.addProperty("Id", document[0]);
                    item.addProperty("Type", document[1]);
                    item.addProperty("Name", document[2]);
                    item.addProperty("OwnerId", employee.signerId);
                    item.addProperty("Extension", document[3]);
                    documents.add(item);
                }
                JsonObject dto = new JsonObject();
                dto.addProperty("Id", employee.id);
                dto.addProperty("SignerId", employee.signerId);
                dto.add("Documents", documents);
                return dto;
            }
        });
        s.route("DELETE", "api/staff/documents/{documentId}", true, call -> {
            synchronized (call.bank) {
                String companyId = call.company().id;
                for (Employee employee : state(call.bank).employees.values()) {
                    if (employee.companyId.equals(companyId) && employee.documents.removeIf(d -> d[0].equals(call.pathParam(0)))) {
                        return BackendStandIn.EMPTY;
                    }
                }
                throw BackendError.notFound("No such document.");
            }
        });
        s.route("POST", "api/staff/signers/applications", true, call -> {
            synchronized (call.bank) {
                JsonObject body = call.body();
                JsonArray ids = body.has("ApplicationIds") && body.get("ApplicationIds").isJsonArray() ? body.getAsJsonArray("ApplicationIds") : new JsonArray();
                if (ids.size() == 0) throw BackendError.badRequest("InvalidRequest", "Choose the applications to send.");
                for (int i = 0; i < ids.size(); i++) employee(call, ids.get(i).getAsString());
                return BackendStandIn.EMPTY;
            }
        });
    }

    /** Invitations not yet confirmed, kept apart until the head's code confirms them. */
    private static final Map<Bank, Map<String, Employee>> PENDING = new WeakHashMap<>();

    private static synchronized Map<String, Employee> pending(Bank bank) {
        return PENDING.computeIfAbsent(bank, b -> new LinkedHashMap<>());
    }

    private static Employee employee(BackendStandIn.Call call, String id) {
        Employee employee = id == null ? null : state(call.bank).employees.get(id);
        if (employee == null || !employee.companyId.equals(call.company().id)) throw BackendError.notFound("No such employee.");
        return employee;
    }

    private static Employee signer(BackendStandIn.Call call, String signerId) {
        String companyId = call.company().id;
        for (Employee employee : state(call.bank).employees.values()) {
            if (employee.companyId.equals(companyId) && signerId.equals(employee.signerId)) return employee;
        }
        throw BackendError.notFound("No such signer.");
    }

    /** The head (from the company's client) and the employees, as StaffDto. */
    private static Object staff(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            JsonArray list = new JsonArray();
            for (Bank.Client client : call.bank.clientsByPhone.values()) {
                if (!client.id.equals(company.headClientId)) continue;
                list.add(dto(client.id, null, client.firstName, client.lastName, client.middleName, client.phone, client.email,
                        "Head", "Confirmed", true));
            }
            for (Employee e : state(call.bank).employees.values()) {
                if (!e.companyId.equals(company.id)) continue;
                list.add(dto(e.id, e.signerId, e.firstName, e.lastName, e.patronymic, e.phone, e.email, e.jobTitle, e.status, false));
            }
            return list;
        }
    }

    private static JsonObject dto(String id, String signerId, String firstName, String lastName, String patronymic, String phone,
                                  String email, String jobTitle, String status, boolean head) {
        JsonObject dto = new JsonObject();
        dto.addProperty("Id", id);
        dto.addProperty("SignerId", signerId);
        dto.addProperty("Fio", (lastName + " " + firstName + " " + patronymic).trim());
        dto.addProperty("Phone", phone);
        dto.addProperty("JobTitle", jobTitle);
        dto.addProperty("Email", email);
        dto.addProperty("FirstName", firstName);
        dto.addProperty("LastName", lastName);
        dto.addProperty("Patronymic", patronymic);
        dto.addProperty("EmployeeStatus", status);
        dto.addProperty("IsHeadOfCompany", head);
        dto.addProperty("HasAccessToCompany", "Confirmed".equals(status));
        return dto;
    }

    /** Keeps the invitation (InviteEmployeeRequest) and sends the head the SMS code that confirms it. */
    private static Object invite(BackendStandIn.Call call) {
        synchronized (call.bank) {
            Bank.Company company = call.company();
            String firstName = call.bodyString("FirstName");
            String lastName = call.bodyString("LastName");
            String phone = call.bodyString("Phone");
            if (firstName == null || firstName.isBlank() || lastName == null || lastName.isBlank()) {
                throw BackendError.badRequest("InvalidRequest", "Give the employee's name.");
            }
            if (phone == null || Bank.normalizePhone(phone).length() != 10) {
                throw BackendError.badRequest("InvalidPhone", "Give the employee's phone number.");
            }
            for (Employee other : state(call.bank).employees.values()) {
                if (other.companyId.equals(company.id) && other.phone.equals(Bank.normalizePhone(phone))) {
                    throw BackendError.badRequest("EmployeeExists", "The employee is already in the company.");
                }
            }
            Employee employee = new Employee(company.id, firstName, lastName, call.bodyString("MiddleName"),
                    Bank.normalizePhone(phone), call.bodyString("Email"), call.bodyString("JobTitle"));
            employee.status = "NotConfirmed";
            pending(call.bank).put(employee.id, employee);
            Bank.SmsRequest sms = call.bank.sendSignSms(call.client().phone, "StaffInvite");
            state(call.bank).invitations.put(sms.id, employee.id);
            CardRoutes.responseHeader(call, "RequestSmsId", sms.id);
            return BackendStandIn.EMPTY;
        }
    }
}
