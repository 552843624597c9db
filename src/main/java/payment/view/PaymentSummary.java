/*
 * Read-only accessors for a payment's currency, recipient name, commission and purpose.
 */
package payment.view;

public interface PaymentSummary {

    String getCurrency();

    String getRecipientName();

    double getCommission();

    String getPurpose();
}
