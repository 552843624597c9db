package welrera.ru.commonapp.ui.services;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

// The view has no commands to replay.
public class ServicesViewState extends MvpViewState<MvpView> implements MvpView {
}
