/*
 * Builds a WebEntryModel from an ApiRepository obtained through a provider. Both get() and the
 * static newInstance construct the model directly, so each call returns a new instance.
 */
package welrera.ru.commonapp.ui.webEntry;

import app.network2.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebEntryInteractorFactory implements Factory<WebEntryModel> {
  private final Provider<ApiRepository> interactorProvider;

  public WebEntryInteractorFactory(Provider<ApiRepository> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public WebEntryModel get() {
    // The repository provider is queried on each call rather than cached in this factory.
    return newInstance(interactorProvider.get());
  }

  public static WebEntryInteractorFactory create(
      Provider<ApiRepository> interactorProvider) {
    return new WebEntryInteractorFactory(interactorProvider);
  }

  public static WebEntryModel newInstance(ApiRepository interactorProvider) {
    return new WebEntryModel(interactorProvider);
  }
}
