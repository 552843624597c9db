package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import app.network2.ApiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetCallPresenterFactory2 implements Factory<GetCallPresenter> {
  /**
   * Static, so the GetCallPresenterFactory instance has to be passed in explicitly.
   */
  public static GetCallPresenter provideGetCallPresenter(GetCallPresenterFactory instance,
      ApiRepository api) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(api));
  }
}
