package welrera.ru.commonapp.ui.refillAccount.refillDetail.refillByInvoice;

import androidx.annotation.Nullable;

import java.io.Serializable;

import company.Obdator;
import company.ObdatorDetails;
import welrera.ru.commonapp.dataModel.Invoice;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount;

/**
 * Arguments of RefillByInvoiceFragment, put in its Bundle under "params". Each entry point fills
 * only what it has: a counterparty with its details and account, or an invoice to restore.
 */
public class InvoiceRefillData implements Serializable {

    @Nullable
    private final Obdator obdator;
    @Nullable
    private final ObdatorDetails obdatorCard;
    @Nullable
    private final BankAccount bankAccount;
    @Nullable
    private final Invoice invoiceContract;

    public InvoiceRefillData(@Nullable Obdator obdator, @Nullable ObdatorDetails obdatorCard,
                             @Nullable BankAccount bankAccount, @Nullable Invoice invoiceContract) {
        this.obdator = obdator;
        this.obdatorCard = obdatorCard;
        this.bankAccount = bankAccount;
        this.invoiceContract = invoiceContract;
    }

    @Nullable
    public Obdator getObdator() {
        return obdator;
    }

    @Nullable
    public ObdatorDetails getObdatorCard() {
        return obdatorCard;
    }

    @Nullable
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    @Nullable
    public Invoice getInvoiceContract() {
        return invoiceContract;
    }
}
