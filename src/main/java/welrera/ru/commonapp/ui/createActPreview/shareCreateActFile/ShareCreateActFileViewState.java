/*
 * Moxy view state for the share screen that adds no view commands.
 */
package welrera.ru.commonapp.ui.createActPreview.shareCreateActFile;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class ShareCreateActFileViewState extends MvpViewState<MvpView> implements MvpView {
}
