package welrera.ru.commonapp.ui.tariffs.options;

import M2.a_2;

import app.options.flow.OptionsRepository;

import v2.d;
import v2.h_2;

/**
 * optionsFactory is shared across calls, while the repository is fetched again for each get().
 */
public final class OptionsViewPresenterFactory implements d<OptionsViewPresenter> {
  private final OptionsFactory optionsFactory;

  private final a_2<OptionsRepository> optionsRepositoryProvider;

  public OptionsViewPresenterFactory(OptionsFactory optionsFactory,
      a_2<OptionsRepository> optionsRepositoryProvider) {
    this.optionsFactory = optionsFactory;
    this.optionsRepositoryProvider = optionsRepositoryProvider;
  }

  @Override
  public OptionsViewPresenter get() {
    return newInstance(optionsFactory, optionsRepositoryProvider.get());
  }

  public static OptionsViewPresenterFactory create(OptionsFactory optionsFactory,
      a_2<OptionsRepository> optionsRepositoryProvider) {
    return new OptionsViewPresenterFactory(optionsFactory, optionsRepositoryProvider);
  }

  public static OptionsViewPresenter newInstance(OptionsFactory optionsFactory,
      OptionsRepository optionsRepository) {
    // A presenter is requested from optionsFactory on every call and never cached here.
    return h_2.e(optionsFactory.createOptionsPresenter(optionsRepository));
  }
}
