/*
 * Callback contract that hands one result Bundle to its implementer.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view;

import android.os.Bundle;

public interface BundleResultListener {
    void onResult(Bundle result);
}
