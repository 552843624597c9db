/*
 * Dagger factory for OptionsViewPresenter: each get resolves an OptionsRepository and asks the
 * held OptionsFactory to create a presenter from it.
 */
package welrera.ru.commonapp.ui.tariffs.options;

import javax.inject.Provider;

import app.options.flow.OptionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionsViewPresenterFactory implements Factory<OptionsViewPresenter> {
  /**
   * Held directly, so one OptionsFactory serves every get.
   */
  private final OptionsFactory optionsFactory;

  private final Provider<OptionsRepository> optionsRepositoryProvider;

  public OptionsViewPresenterFactory(OptionsFactory optionsFactory,
      Provider<OptionsRepository> optionsRepositoryProvider) {
    this.optionsFactory = optionsFactory;
    this.optionsRepositoryProvider = optionsRepositoryProvider;
  }

  @Override
  public OptionsViewPresenter get() {
    return newInstance(optionsFactory, optionsRepositoryProvider.get());
  }

  public static OptionsViewPresenterFactory create(OptionsFactory optionsFactory,
      Provider<OptionsRepository> optionsRepositoryProvider) {
    return new OptionsViewPresenterFactory(optionsFactory, optionsRepositoryProvider);
  }

  public static OptionsViewPresenter newInstance(OptionsFactory optionsFactory,
      OptionsRepository optionsRepository) {
    // A null from createOptionsPresenter makes checkNotNullFromProvides throw a
    // NullPointerException instead of returning.
    return Preconditions.checkNotNullFromProvides(optionsFactory.createOptionsPresenter(optionsRepository));
  }
}
