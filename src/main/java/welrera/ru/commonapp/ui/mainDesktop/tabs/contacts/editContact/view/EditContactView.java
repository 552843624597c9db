/*
 * Commands the edit-contact presenter sends to its screen: field setters, the bank list, error
 * displays and state switches. setBanks is marked AddToEndSingle, so only its latest call is kept
 * for replay; the view state gives every other method AddToEnd.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import company.Bank;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

public interface EditContactView extends MvpView {

    void showContactExistsErrorBanner(String message);

    @AddToEndSingle
    void setBanks(List<Bank> banks);

    void showKppError();

    void setOgrn(String ogrn);

    void setShortName(String shortName);

    void saveSuccess();

    void setContactPerson(String contactPerson);

    void setInn(String inn);

    void setEmail(String email);

    void showError(String message);

    void setKpp(String kpp);

    void setAddress(String address);

    void lockInnKppView();

    void setPhone(String phone);

    void setCity(String city);

    void renderForeigner();

    void setFullName(String fullName);
}
