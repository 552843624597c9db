/*
 * Dagger factory that builds a GetCallPresenter by calling createPresenter on a
 * GetCallPresenterFactory instance. It resolves the ApiRepository anew on each get(). A null
 * result fails with NullPointerException through checkNotNullFromProvides.
 */
package welrera.ru.commonapp.ui.updateNotify.getCallActivity;

import javax.inject.Provider;
import app.network2.ApiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GetCallPresenterFactory2 implements Factory<GetCallPresenter> {
  private final GetCallPresenterFactory instance;
  private final Provider<ApiRepository> apiProvider;

  public GetCallPresenterFactory2(GetCallPresenterFactory instance, Provider<ApiRepository> apiProvider) {
    this.instance = instance;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetCallPresenter get() {
    return provideGetCallPresenter(instance, apiProvider.get());
  }

  public static GetCallPresenter provideGetCallPresenter(GetCallPresenterFactory instance,
      ApiRepository api) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(api));
  }
}
