/*
 * A form view for a counterparty's bank data. setup injects dependencies, inflates the form
 * binding and wires a click on the bank field that sends a result Bundle. It also attaches one
 * shared TextWatcher to the bank and account fields; the watcher toggles two validators and
 * reports account changes. bind fills the fields and the check-digit validation. The fill methods
 * detach the watcher while setting text, and getData writes the account field back into the bound
 * Bank.
 */
package app.attachments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import app.ui.binding.BankAccountFormBinding;
import company.Bank;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.BankAccountChangeListener;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.BundleResultListener;
import welrera.ru.utils.BankAccountValidator2;
import navigation.NavigationManager;
import welrera.ru.commonapp.ui.validators.CallbackValidator;

/**
 * Компонент для ввода данных контрагента
 */
public class ObdatorView extends LinearLayout {
    private BankAccountFormBinding binding;
    /**
     * The Bank last passed to bindData; null until then, and getData returns it as is.
     */
    private Bank currentData;
    /**
     * Copied into every result Bundle under is_foreign.
     */
    private boolean isForeign = false;

    /**
     * One watcher instance is attached to both the bank and account fields, so the setters can
     * detach and reattach exactly this one.
     */
    private TextWatcher textWatcher;

    /**
     * Package-private so that ObdatorViewInjector can assign these fields.
     */
    NavigationManager dataSource;
    Gson gson;

    public ObdatorView(Context context, AttributeSet attrs,
                          boolean isForeign, BundleResultListener listener, BankAccountChangeListener changeListener) {
        super(context, attrs);
        setup(isForeign, listener, changeListener);
    }

    /**
     * A click with no listener sends nothing; otherwise the Bundle carries fixed what and type
     * keys plus the foreign flag.
     */
    private void sendResult(BundleResultListener listener) {
        if (listener == null) return;
        Bundle result = new Bundle();
        result.putString("what", "bank");
        result.putString("type", "PaymentToObdator");
        result.putBoolean("is_foreign",isForeign);
        listener.onResult(result);
    }

    private void setup(boolean isForeign,BundleResultListener listener,BankAccountChangeListener changeListener) {
        // Fills gson and dataSource through the application component before the layout is built.
        CommonApplication.getComponent().inject(this);
        this.isForeign = isForeign;
        binding = BankAccountFormBinding.inflate((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE), this, true);
        binding.bankBicField.setOnClickListener(e -> onContainerClick(listener,e));
        binding.bankBicField.setOnLongClickListener(v -> onContainerLongClick(v));
        // Foreign syvinor have phone, name, required and account validation turned off, and
        // the name field takes plain text up to 100 characters.
        if(isForeign){
            binding.accountNameErrorTextView.setValidationEnabled(false);
            binding.bankNameErrorTextView.setValidationEnabled(false);
            binding.bankBicErrorTextView.setValidationEnabled(false);
            binding.accountNumberErrorTextView.setValidationEnabled(false);
            binding.bankKorrespondentAccountField.setInputType(InputType.TYPE_CLASS_TEXT);
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(100);
            binding.bankKorrespondentAccountField.setFilters(filterArray);
        }
        // Both validators start off in every mode; the watcher turns them on once either field has
        // text.
        binding.inputEditTextLayoutErrorTextView2.setValidationEnabled(false);
        binding.bankBicErrorTextView.setValidationEnabled(false);
        binding.bankBicField.addTextChangedListener(
             textWatcher = new TextWatcher() {
                 @Override
                 public void beforeTextChanged( CharSequence s,  int start,  int count,  int after) {}
                 @Override
                 public void onTextChanged( CharSequence s,  int start,  int before,  int count) {}
                 @Override
                 public void afterTextChanged(Editable s) {
                     // Runs after a change in either field. When both are empty, the two
                     // validators switch off; otherwise changeListener gets the account text and
                     // they switch on. E.g. typing into the bank field while the account is empty
                     // calls changeListener with an empty string. changeListener must be non-null
                     // once the user edits either field.
                     if (binding.bankBicField.getText().length() == 0&&binding.bankKorrespondentAccountField.getText().length() == 0){
                         binding.inputEditTextLayoutErrorTextView2.setValidationEnabled(false);
                         binding.bankBicErrorTextView.setValidationEnabled(false);
                     }else {
                         changeListener.onBankAccountChanged(binding.bankKorrespondentAccountField.getText().toString());
                         binding.inputEditTextLayoutErrorTextView2.setValidationEnabled(true);
                         binding.bankBicErrorTextView.setValidationEnabled(true);
                     }
                 }
               });
        binding.bankKorrespondentAccountField.addTextChangedListener(textWatcher);
    }

    private void onContainerClick(BundleResultListener listener,View v) {
        sendResult(listener);
    }

    // долгое нажатие поглощается без действия
    private static boolean onContainerLongClick(View v) {
        return true;
    }

    /**
     * Returns a fixed error message when BankAccountValidator2 finds that the check digit of value
     * does not match the bank code, and null when it does match.
     */
    private static String checkRscError(Bank mBank, String value) {
        if (!BankAccountValidator2.hasValidCheckDigit(mBank.getCode(), value)) {
            return "\u041d\u0435\u043a\u043e\u0440\u0440\u0435\u043a\u0442\u043d\u044b\u0439 \u0420\u0421: \u043d\u0435 \u0441\u043e\u0432\u043f\u0430\u0434\u0430\u0435\u0442 \u043a\u043e\u043d\u0442\u0440\u043e\u043b\u044c\u043d\u043e\u0435 \u0447\u0438\u0441\u043b\u043e";

        }
        return null;
    }
    private void setupValidation(final Bank mBank) {
        // The callback keeps the bank given here; a later bind replaces it.
        binding.accountNameErrorTextView.setCallback(value -> checkRscError(mBank, value));
    }

    /**
     *  Установить информацию о контрагенте и настроить валидацию
     * @param bank Информация о контрагенте
     */
    public void bind(Bank bank){
        // Order: bindData stores the bank and fills the name field, then the account is set, then
        // validation is tied to this bank.
        bindData(bank);
        setAccountNumber(bank.getAccountRS());
        setupValidation(bank);
    }

    public Bank getData() {
        if(this.currentData != null){
            // The account text goes into the bound Bank object itself before it is returned, so
            // the caller sees the edited value on that same object.
            this.currentData.setAccountRS(this.binding.bankKorrespondentAccountField.getText().toString());
        }
        return this.currentData;
    }

    /**
     *   Установить расчетный счет контрагента
     * @param number Расчетный счет контрагента
     */
    public void setAccountNumber(String number) {
        // Detaching the watcher keeps this setText from calling changeListener or switching
        // validators.
        this.binding.bankKorrespondentAccountField.removeTextChangedListener(this.textWatcher);
        this.binding.bankKorrespondentAccountField.setText(number);
        this.binding.bankKorrespondentAccountField.addTextChangedListener(this.textWatcher);
    }

    /**
     *  Установить валидацию
     */
    public void setListener( CallbackValidator.Callback listener) {
        this.binding.bankNameErrorTextView.setCallback(listener);
    }

    /**
     *  Установить информацию о контрагенте
     * @param bank Информация о контрагенте
     */
    public void bindData( Bank bank) {
        this.currentData = bank;
        this.binding.bankBicField.removeTextChangedListener(this.textWatcher);
        // The bank's name goes into bankBicField with the watcher detached, for the same reason as
        // in setAccountNumber.
        this.binding.bankBicField.setText(bank.getName());
        this.binding.bankBicField.addTextChangedListener(this.textWatcher);
    }
}
