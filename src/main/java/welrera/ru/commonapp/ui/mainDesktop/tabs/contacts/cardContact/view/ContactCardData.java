package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.cardContact.view;

import company.Bank;

import java.util.ArrayList;

/**
 * Getter-only contract for contact card data; banks come back as an ArrayList.
 */
public interface ContactCardData {
    ArrayList<Bank> getItems();
    String getName3();
    String getPhone();
    String getEmail();
    String getAddress();
    String getSubtitle();
    String getTitle();
    String getDescription();
    String getComment();
    String getId();
    String getCode();
}
