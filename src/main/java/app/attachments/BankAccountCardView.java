/*
 * A scrolling card that inflates a notification-banner layout into itself when constructed and
 * fills it from a BankAccount2. bindDetails first shows a banner with the given reason text. It
 * then copies the company name, beneficiary, correspondent-bank and account values into the
 * binding's text views.
 */
package app.attachments;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ScrollView;

import app.ui.binding.NotificationBannerBinding;
import welrera.ru.design.views.NotificationBannerView;
import welrera.ru.repository.bankaccounts.datamodel.BankAccount2;
import welrera.ru.repository.bankaccounts.datamodel.NativeBankDetails;

public class BankAccountCardView extends ScrollView {

    /**
     * Set once by inflateLayout in the constructor, so it is non-null for every later call.
     */
    private NotificationBannerBinding binding;

    public BankAccountCardView(Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        this.binding = NotificationBannerBinding.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this, true);
    }

    private void showBanner(String reason) {
        // Builder is an inner class of the banner view, so it is created on this card's own banner
        // instance and shows on it.
        NotificationBannerView.Builder builder = this.binding.banner.new Builder();
        builder.setDescription(reason);
        builder.show();
    }

    /**
     * Отображение основных данных о счёте
     *
     * @param bankAccount Информация о счёте
     * @param reason      Текст уведомления
     */
    public void bindDetails(final BankAccount2 bankAccount, String reason) {
        showBanner(reason);
        NativeBankDetails nativeAccount = bankAccount.getNativeAccount();

        // The native part is optional: without it the title keeps its previous text. The foreign
        // part has no such check and must be non-null.
        if (nativeAccount != null) {
            this.binding.titleText.setText(nativeAccount.getCompanyName());
        }

        this.binding.balanceText.setText(bankAccount.getForeignAccount().getBeneficiaryBankName());
        this.binding.noteText.setText(bankAccount.getForeignAccount().getBeneficiaryBankSwift());
        this.binding.amountText.setText(bankAccount.getForeignAccount().getBeneficiaryName());
        this.binding.numberText.setText(bankAccount.getForeignAccount().getCorrBankName());
        this.binding.dateText.setText(bankAccount.getForeignAccount().getCorrBankSwift());
        // Shows the number followed by the currency in brackets, e.g. number 4081 and currency RUB
        // give "4081 (RUB)"; String.concat throws on null, so both must be set.
        this.binding.nameText.setText(bankAccount.getNumber().concat(" (").concat(bankAccount.getCurrency()).concat(")"));
        this.binding.statusText.setText(bankAccount.getForeignAccount().getCorrBankAccount());
    }
}
