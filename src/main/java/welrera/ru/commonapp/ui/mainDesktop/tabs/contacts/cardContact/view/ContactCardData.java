package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import company.Bank;

import java.util.ArrayList;

/**
 * Read-only access to a contact card's data: a Bank list plus text fields, each exposed only
 * through a getter.
 */
public interface ContactCardData {
    ArrayList<Bank> getItems();
    String getName3();
    String getPhone();
    String getOgrn();
    String getAddress();
    String getSubtitle();
    String getTitle();
    String getDescription();
    String getComment();
    String getKpp();
    String getCode();
}
