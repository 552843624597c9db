/*
 * Builds ImageFrameActViewModel instances for Dagger. The constructor keeps a FileUtil provider
 * and an UploadStateProvider provider, and get() reads one value from each. It passes them to the
 * static provide method, which calls the view-model constructor in that order. Each get() builds a
 * new view model, since nothing is cached here.
 */
package welrera.ru.commonapp.ui.createActPreview.imageFrameAct;

import javax.inject.Provider;

import app.files.FileUtil;

import app.files.UploadStateProvider;

import dagger.internal.Factory;

public final class ImageFrameActFactory implements Factory<ImageFrameActViewModel> {

  private final Provider<FileUtil> settingsProvider;

  private final Provider<UploadStateProvider> repositoryProvider;

  public ImageFrameActFactory(Provider<FileUtil> settingsProvider,
      Provider<UploadStateProvider> repositoryProvider) {

    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;

  }

  public static ImageFrameActFactory create(Provider<FileUtil> settingsProvider,
      Provider<UploadStateProvider> repositoryProvider) {

    return new ImageFrameActFactory(settingsProvider, repositoryProvider);

  }

  public static ImageFrameActViewModel provide(FileUtil settingsProvider,
      UploadStateProvider uploadStateProvider) {

    return new ImageFrameActViewModel(settingsProvider, uploadStateProvider);

  }

  @Override
  public ImageFrameActViewModel get() {

    return provide(settingsProvider.get(), repositoryProvider.get());

  }

}
