/*
 * Builds the VoicePlayer for dependency injection from a VoiceDownloader, an AudioFocusController
 * and a VoiceCacheCleaner, each read from its own Provider. get() resolves them in that order and
 * passes them, with the module, to provideVoicePlayer, which calls the module's method of the same
 * name. A null result throws NullPointerException.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import welrera.ru.commonapp.service.download.voice.VoiceDownloader;
import welrera.ru.commonapp.ui.chat.messages.view.voice.AudioFocusController;
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner;
import welrera.ru.commonapp.ui.chat.messages.view.voice.VoicePlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoicePlayerFactory implements Factory<VoicePlayer> {
  private final AppModule component;

  private final Provider<VoiceDownloader> voiceDownloadProvider;

  private final Provider<AudioFocusController> voiceControllerProvider;

  private final Provider<VoiceCacheCleaner> voiceViewModelProvider;

  public VoicePlayerFactory(AppModule component,
      Provider<VoiceDownloader> voiceDownloadProvider,
      Provider<AudioFocusController> voiceControllerProvider,
      Provider<VoiceCacheCleaner> voiceViewModelProvider) {
    this.component = component;
    this.voiceDownloadProvider = voiceDownloadProvider;
    this.voiceControllerProvider = voiceControllerProvider;
    this.voiceViewModelProvider = voiceViewModelProvider;
  }

  public static VoicePlayerFactory create(AppModule component,
      Provider<VoiceDownloader> voiceDownloadProvider,
      Provider<AudioFocusController> voiceControllerProvider,
      Provider<VoiceCacheCleaner> voiceViewModelProvider) {
    return new VoicePlayerFactory(component, voiceDownloadProvider, voiceControllerProvider, voiceViewModelProvider);
  }

  /**
   * Static entry point taking ready-made values. The three arguments reach the module unchanged
   * and in the same order, so a new input must be added to the constructor, create, this method
   * and get() together.
   */
  public static VoicePlayer provideVoicePlayer(AppModule instance,
      VoiceDownloader voiceDownloadInteractor, AudioFocusController voiceController,
      VoiceCacheCleaner voiceViewModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoicePlayer(voiceDownloadInteractor, voiceController, voiceViewModel));
  }

  @Override
  public VoicePlayer get() {
    return provideVoicePlayer(component, voiceDownloadProvider.get(), voiceControllerProvider.get(), voiceViewModelProvider.get());
  }
}
