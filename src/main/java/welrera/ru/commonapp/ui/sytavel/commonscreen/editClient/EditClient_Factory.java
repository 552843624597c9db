/*
 * Wraps an EvmeRenApi provider so Dagger can request EditClientViewModel instances. get() and
 * newInstance both end in the same constructor call: get() fetches the api first, while
 * newInstance takes it as an argument from callers that already have one.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.editClient;

import javax.inject.Provider;
import app.api.EvmeRenApi;
import dagger.internal.Factory;

/**
 * Produces EditClientViewModel, a fresh instance per get(), using whatever EvmeRenApi the
 * provider supplies.
 */
public final class EditClient_Factory implements Factory<EditClientViewModel> {
  @Override
  public EditClientViewModel get() {
    return newInstance(provider.get());
  }

  private final Provider<EvmeRenApi> provider;

  public EditClient_Factory(Provider<EvmeRenApi> provider) {
    this.provider = provider;
  }

  public static EditClient_Factory create(Provider<EvmeRenApi> provider) {
    return new EditClient_Factory(provider);
  }

  public static EditClientViewModel newInstance(EvmeRenApi api) {
    return new EditClientViewModel(api);
  }
}
