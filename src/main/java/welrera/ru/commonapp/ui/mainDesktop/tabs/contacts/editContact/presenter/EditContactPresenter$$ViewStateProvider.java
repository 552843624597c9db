/*
 * Supplies Moxy with a new EditContactViewState whenever it asks for the presenter's view state,
 * linking presenter calls to queued view commands.
 */
package welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.presenter;

import welrera.ru.commonapp.ui.mainDesktop.tabs.contacts.editContact.view.EditContactViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EditContactPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EditContactViewState();
    }
}
