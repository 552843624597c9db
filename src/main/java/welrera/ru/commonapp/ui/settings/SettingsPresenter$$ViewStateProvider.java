/*
 * Moxy view state provider for the settings presenter. Each getViewState call returns a new
 * BaseViewState.
 */
package welrera.ru.commonapp.ui.settings;

import mvp.BaseViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BaseViewState();
    }
}
