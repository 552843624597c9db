package welrera.ru.commonapp.ui.createActPreview.imageFrameAct;

import M2.a_2;

import app.files.FileUtil;

import app.files.UploadStateProvider;

import v2.d;

/**
 * Builds an ImageFrameActViewModel from two providers, creating a new one on each get().
 */
public final class ImageFrameActFactory implements d<ImageFrameActViewModel> {

  private final a_2<FileUtil> settingsProvider;

  private final a_2<UploadStateProvider> repositoryProvider;

  public ImageFrameActFactory(a_2<FileUtil> settingsProvider,
      a_2<UploadStateProvider> repositoryProvider) {

    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;

  }

  public static ImageFrameActFactory create(a_2<FileUtil> settingsProvider,
      a_2<UploadStateProvider> repositoryProvider) {

    return new ImageFrameActFactory(settingsProvider, repositoryProvider);

  }

  /**
   * Static, so the view model can be built from ready dependencies. The argument order follows the
   * constructor.
   */
  public static ImageFrameActViewModel provide(FileUtil settingsProvider,
      UploadStateProvider uploadStateProvider) {

    return new ImageFrameActViewModel(settingsProvider, uploadStateProvider);

  }

  /**
   * Both providers are read on every call, and nothing is cached.
   */
  @Override
  public ImageFrameActViewModel get() {

    return provide(settingsProvider.get(), repositoryProvider.get());

  }

}
