/*
 * Fills the edit screen from an obdator given through setContact, keeps a working list of bank
 * rows that the view's callbacks address by index, and sends the edited card back through
 * ObdatorPatchGateway. setContact must run before the first view attach, because onFirstViewAttach
 * reads contact to record its id, fill the fields and lock INN and KPP. Row callbacks change Bank
 * objects in banks and mostly resend the list with setBanks. saveContact checks accounts against
 * the provider type, builds a Company for the request, mirrors the card into contact and routes
 * the outcome to onSaveSuccess or handleContactError.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter;

import bank3.BankInfo;
import company.Bank;
import company.Company;
import company.Contact;
import company.ObdatorDetails;
import app.bridevel.ObdatorPatchGateway;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import welrera.ru.baseComponent.BaseMvpPresenter;
import welrera.ru.commonapp.app.CommonApplication;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view.ContactCardData;
import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactView;
import welrera.ru.utils.BankAccountValidator2;
import welrera.ru.utils.RxSchedulers;

import ru.welrera.core.network.error.ApiError;
import ru.welrera.core.network.error.ErrorMessages;

/**
 * Presenter for the edit-contact screen. It holds the obdator being edited and a working list
 * of bank rows that the view's index-based callbacks address.
 */
public class EditContactPresenter extends BaseMvpPresenter<EditContactView> {

    /**
     * Filled by the component's inject call in the constructor; only saveContact uses it, to send
     * the patch.
     */
    @Inject
    ObdatorPatchGateway contactRepository;

    /**
     * Rows the view shows and addresses by position; empty at first, extended from the contact in
     * showContact and replaced by the card's list in saveContact.
     */
    private ArrayList<Bank> banks = new ArrayList<>();
    /**
     * Obdator being edited; stays null until setContact, and onFirstViewAttach, saveContact and
     * onBankSelected all read it.
     */
    private ObdatorDetails contact;
    /**
     * Contact-person record taken from the obdator in showContact; saveContact edits and resends
     * this same object, so it needs showContact to have run.
     */
    private Contact contactData;
    /**
     * Captured once in loadContact and used as the target of the patch request.
     */
    private String contactId;
    /**
     * Row whose bank choice is pending; -1 means none, and onBankSelected ignores results while it
     * is -1.
     */
    private int selectedBankPos = -1;

    public EditContactPresenter() {
        // Injection runs here, so contactRepository is set before any presenter method can use it.
        CommonApplication.getComponent().inject(this);
    }

    public void setContact(ObdatorDetails contact) {
        this.contact = contact;
    }

    private void loadContact() {
        this.contactId = contact.getId();
        this.showContact(contact);
    }

    public void selectBankAccount(int index) {
        // Only records the row; the unchanged list is then sent to the view again.
        selectedBankPos = index;
        getViewState().setBanks(banks);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Runs for the presenter's first view; because the view state queues these commands, views
        // attached later get the same fields replayed.
        loadContact();

        // Contacts with non-draft transactions get INN and KPP locked; otherwise nothing is sent
        // and those fields stay editable.
        if (contact.getHasNonDraftTransactions()) {
            getViewState().lockInnKppView();
        }
    }

    public void showContact(ObdatorDetails contact) {
        getViewState().setFullName(contact.getFullName());
        getViewState().setShortName(contact.getName());
        getViewState().setInn(contact.getInn());
        getViewState().setKpp(contact.getKpp());
        getViewState().setOgrn(contact.getOgrn());
        getViewState().setCity(contact.getCity());
        getViewState().setAddress(contact.getAddress());

        List<Bank> bankAccounts = contact.getBanks();
        // An empty list sends no setBanks at all; otherwise the rows are appended to banks and the
        // whole list is sent.
        if (!bankAccounts.isEmpty()) {
            banks.addAll(bankAccounts);
            getViewState().setBanks(banks);
        }

        contactData = contact.getContact();
        getViewState().setContactPerson(contactData.getName());

        // Only the first entry of each list is shown, e.g. emails [a, b] show just a; a null or
        // empty list leaves the field untouched.
        if (contactData.getEmailList() != null && !contactData.getEmailList().isEmpty()) {
            String email = contactData.getEmailList().get(0);
            getViewState().setEmail(email);
        }

        if (contactData.getPhoneList() != null && !contactData.getPhoneList().isEmpty()) {
            String phone = contactData.getPhoneList().get(0);
            getViewState().setPhone(phone);
        }

        // the foreigner flag is taken from the contact being edited, not from the argument
        if(Boolean.TRUE.equals(this.contact.isForeign())) {
            getViewState().renderForeigner();
        }
    }


    /**
     * The provider-type check returns before any state changes, while the foreign account check
     * runs after banks has already been replaced by the card's rows.
     */
    public void saveContact(ContactCardData cardData) {
        cardData.getDescription();

        // Checks the card's bank list and skips null rows. The first mismatch shows one
        // message and stops the save.
        if (cardData.getItems().size() > 0) {
            for (Bank bank : cardData.getItems()){
                if (bank != null) {
                    // Example: provider type IndividualEntrepreneur with a personal account gives
                    // the first message, Individual with a non-personal account gives the second,
                    // and any other provider type passes both branches.
                    if (BankAccountValidator2.isPersonalAccount(bank.getAccountRS()) && contact.getProviderType().equals("IndividualEntrepreneur")) {
                        getViewState().showError("Вы пытаетесь указать для ИП счёт физлица");
                        return;
                    } else if (contact.getProviderType().equals("Individual") && !BankAccountValidator2.isPersonalAccount(bank.getAccountRS())){
                        getViewState().showError("Вы пытаетесь указать для физлица счёт ИП");
                        return;
                    }

                }
            }
        }

        // From here banks is the card's own list, so later index callbacks edit the rows the card
        // holds.
        banks = cardData.getItems();

        Company company = new Company();
        company.setFullName(cardData.getSubtitle());
        company.setName(cardData.getCode());
        company.setOgrn(cardData.getOgrn());
        company.setCity(cardData.getName3());
        company.setAddress(cardData.getAddress());
        company.setInn(cardData.getDescription());
        company.setKpp(cardData.getKpp());
        // The flag is sent as the text true or false; a null isForeign yields false.
        company.setForeign(String.valueOf(Boolean.TRUE.equals(contact.isForeign())));

        // For foreign syvinor only the last row's account number is required: with three rows,
        // only index 2 is checked. An empty list passes.
        if(Boolean.TRUE.equals(contact.isForeign()) && banks.size() != 0 && banks.get(banks.size() - 1).getAccountRS().isEmpty()) {
            getViewState().showError("Заполните поле \"Номер счёта\"");
            return;
        }

        company.setBanks(banks);

        contactData.setName(cardData.getTitle());

        // Email and phone lists are rebuilt from the card's single fields; an empty string gives
        // an empty list, so saving with the field blank clears the stored values.
        ArrayList<String> emails = new ArrayList<>();
        String em = cardData.getComment();
        if (em.length() > 0) {
            emails.add(em);
        }

        contactData.setEmailList(emails);
        ArrayList<String> phones = new ArrayList<>();
        String ph = cardData.getPhone();
        if (ph.length() > 0) {
            phones.add(ph);
        }

        contactData.setPhoneList(phones);
        company.setContact(contactData);
        // contact is updated before the request is sent, so it already holds the edits whether the
        // patch succeeds or fails.
        contact.setFullName(cardData.getSubtitle());
        contact.setName(cardData.getCode());
        contact.setCity(cardData.getName3());
        contact.setAddress(cardData.getAddress());
        contact.setInn(cardData.getDescription());
        contact.setOgrn(cardData.getOgrn());
        contact.setKpp(cardData.getKpp());
        contact.setBanks(banks);
        contact.setContact(contactData);


        // The subscription is handed to addToDestroy; the success handler takes no value and only
        // tells the view, while failures go to handleContactError.
        addToDestroy(contactRepository.patchObdator(contactId, company)
                .compose(RxSchedulers.INSTANCE.schedulersTransformer())
                .subscribe(this::onSaveSuccess,
                        this::handleContactError));
    }

    /**
     * A KPP error needs both the ContractValidation type and the message "KPP". Errors matching
     * neither check show a general error message.
     */
    private void handleContactError(Throwable throwable) {
        final ApiError error = ApiError.create(throwable);
        // The KPP branch is checked first: a ContractValidation error whose message is not KPP
        // falls through to the ObdatorExists check and then to the general message.
        if (error.hasExceptionType("ContractValidation") && error.getMessage().equals("KPP")) {
            getViewState().showKppError();
        } else if (error.hasExceptionType("ObdatorExists")) {
            // An existing obdator is shown as a banner with the looked-up message rather than
            // through showError.
            getViewState().showContactExistsErrorBanner(ErrorMessages.getErrorMessage(throwable));
        } else {
            getViewState().showError(ErrorMessages.getErrorMessage(throwable));
        }
    }

    public void updateBankAccountNumber(String accountRS, int index) {
        // Edits the row in place and sends nothing to the view; index must lie within banks or get
        // throws IndexOutOfBoundsException.
        Bank bank = banks.get(index);
        bank.setAccountRS(accountRS);
    }

    private void onSaveSuccess() {
        getViewState().saveSuccess();
    }

    public void onBankSelected(Bundle result) {
        // Reads the picked bank under key result and its kind under key type; results of other
        // kinds or without a selected row are dropped.
        BankInfo bankInfo = (BankInfo) result.getSerializable("result");
        if (bankInfo != null && selectedBankPos > -1  && result.getString("type").equals("bank")) {
            Bank selectedBank = banks.get(selectedBankPos);
            // Checking for null before unboxing avoids a NullPointerException; example: isForeign
            // null or FALSE gives getCode, TRUE gives getForeignCode.
            boolean hasForeignFlag = contact.isForeign() != null;
            // foreign syvinor take the foreign code of the bank
            String bankCode = hasForeignFlag
                    ? (contact.isForeign() ? bankInfo.getForeignCode() : bankInfo.getCode())
                            : bankInfo.getCode();
            selectedBank.setName(bankInfo.getName());
            selectedBank.setCode(bankCode);
            selectedBank.setId(bankInfo.getId());
            selectedBank.setBankId(bankInfo.getId());
            getViewState().setBanks(banks);

        }
    }

    public void addBankAccount() {
        // The new blank row lands at an index equal to the old size, e.g. a third row gets index
        // 2, which the view then uses in its callbacks.
        Bank bank = new Bank();
        banks.add(bank);
        getViewState().setBanks(banks);
    }
}
