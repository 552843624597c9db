/*
 * Builds a MediaChooserPresenter by calling createPresenter on a MediaChooserPresenterProvider
 * module object, feeding it a FilesCacheWriter, FileUtil and FeatureToggleRepository drawn from
 * their providers. get() fetches all three on every call and passes them to the static
 * provideMediaChooserPresenter, which also serves callers that already hold the values. A null
 * result from createPresenter is rejected rather than returned.
 */
package welrera.ru.commonapp.ui.mediaChooser;

import javax.inject.Provider;
import app.files.FileUtil;
import app.files.FilesCacheWriter;
import app.providers.FeatureToggleRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaChooserPresenter_Factory implements Factory<MediaChooserPresenter> {
  private final MediaChooserPresenterProvider module;

  /**
   * The field names differ from the types they hold: clientRepositoryProvider supplies
   * FilesCacheWriter, settingsProvider supplies FileUtil and pointProvider supplies
   * FeatureToggleRepository.
   */
  private final Provider<FilesCacheWriter> clientRepositoryProvider;

  private final Provider<FileUtil> settingsProvider;

  private final Provider<FeatureToggleRepository> pointProvider;

  public MediaChooserPresenter_Factory(
      MediaChooserPresenterProvider module,
      Provider<FilesCacheWriter> clientRepositoryProvider,
      Provider<FileUtil> settingsProvider,
      Provider<FeatureToggleRepository> pointProvider) {
    this.module = module;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.settingsProvider = settingsProvider;
    this.pointProvider = pointProvider;
  }

  @Override
  public MediaChooserPresenter get() {
    return provideMediaChooserPresenter(
        module, clientRepositoryProvider.get(), settingsProvider.get(), pointProvider.get());
  }

  public static MediaChooserPresenter_Factory create(
      MediaChooserPresenterProvider module,
      Provider<FilesCacheWriter> clientRepositoryProvider,
      Provider<FileUtil> settingsProvider,
      Provider<FeatureToggleRepository> pointProvider) {
    return new MediaChooserPresenter_Factory(
        module, clientRepositoryProvider, settingsProvider, pointProvider);
  }

  public static MediaChooserPresenter provideMediaChooserPresenter(
      MediaChooserPresenterProvider instance,
      FilesCacheWriter clientRepository,
      FileUtil settings,
      FeatureToggleRepository point) {
    // checkNotNullFromProvides throws NullPointerException when createPresenter returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(clientRepository, settings, point));
  }
}
