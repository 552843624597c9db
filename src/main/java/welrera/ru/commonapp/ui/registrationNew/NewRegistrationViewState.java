/*
 * Empty Moxy view state over MvpView; it declares no view commands.
 */
package welrera.ru.commonapp.ui.registrationNew;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class NewRegistrationViewState extends MvpViewState<MvpView> implements MvpView{
}
