/*
 * Holds one payroll sheet: its period, source account, status, signed flag, server totals and the
 * list of employee payments. getEmployeesPaymentsTotal adds up the payment amounts on the client,
 * apart from the server's EmployeesPayments figure.
 */
package welrera.ru.commonapp.dataModel.payroll;

import app.tax.model.BaseModel;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PayrollSheet extends BaseModel {

    @SerializedName("Id") String id;
    /**
     * Number, Month and Year are primitive int, so absent keys read as 0, and the month's range is
     * not checked.
     */
    @SerializedName("Number") int number;
    @SerializedName("FromAccountId") String fromAccountId;
    @SerializedName("PaymentType") String paymentType;
    @SerializedName("Month") int month;
    @SerializedName("Year") int year;
    @SerializedName("Status") String status;
    @SerializedName("TaxTransactionId") String taxTransactionId;
    @SerializedName("Signed") boolean signed;
    @SerializedName("NdflPayments") Double ndflPayments;
    @SerializedName("EmployeesPayments") Double employeesPayments;

    public List<PayrollPayment> getEmployees() {
        return employees;
    }

    public Double getEmployeesPayments() {
        return employeesPayments;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public String getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public Double getNdflPayments() {
        return ndflPayments;
    }

    public String getTaxTransactionId() {
        return taxTransactionId;
    }

    public int getNumber() {
        return number;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The list starts empty, so a sheet with no Employees key gives a total of 0.0.
     */
    @SerializedName("Employees")
    List<PayrollPayment> employees = new ArrayList<>();

    /**
     * Adds each payment's boxed amount to 0.0, so amounts of 1000.0 and 2500.5 return 3500.5. A
     * payment with a null amount throws NullPointerException on unboxing.
     */
    public Double getEmployeesPaymentsTotal() {
        Double total = 0.0;
        for (PayrollPayment employee : employees) {
            total += employee.getAmount();
        }
        return total;
    }

    public int getYear() {
        return year;
    }

    public boolean isSigned() {
        return signed;
    }
}
