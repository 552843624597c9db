package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import app.network2.ApiRepository;
import v2.d;
import v2.h_2;

public final class GetCallPresenterFactory2 implements d<GetCallPresenter> {
  /**
   * Static, so the GetCallPresenterFactory instance has to be passed in explicitly.
   */
  public static GetCallPresenter provideGetCallPresenter(GetCallPresenterFactory instance,
      ApiRepository api) {
    return h_2.e(instance.createPresenter(api));
  }
}
