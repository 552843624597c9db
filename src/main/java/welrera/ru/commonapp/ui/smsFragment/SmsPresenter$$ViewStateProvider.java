/*
 * Gives Moxy the view state for SmsPresenter, a TimerViewState, through which the presenter's view
 * commands reach the attached TimerView.
 */
package welrera.ru.commonapp.ui.smsFragment;

import app.timer.view.TimerViewState;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SmsPresenter$$ViewStateProvider extends ViewStateProvider {
    public SmsPresenter$$ViewStateProvider() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TimerViewState();
    }
}
