/*
 * Produces an AudioFocusController by passing a Context to AppModule.provideVoiceFocusNotificator.
 * get() resolves the Context on each call, and the static provideVoiceChat calls the module and
 * throws NullPointerException on null.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import android.content.Context;

import welrera.ru.commonapp.ui.chat.messages.view.voice.AudioFocusController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VoiceChatFactory implements Factory<AudioFocusController> {
  private final AppModule component;

  /**
   * Context provider; ContextFactory supplies this type from AppModule.provideAppContext.
   */
  private final Provider<Context> contextProvider;

  public VoiceChatFactory(AppModule component, Provider<Context> contextProvider) {

    this.component = component;
    this.contextProvider = contextProvider;
  }

  public static VoiceChatFactory create(AppModule component,
      Provider<Context> contextProvider) {
    return new VoiceChatFactory(component, contextProvider);
  }

  public static AudioFocusController provideVoiceChat(AppModule instance, Context contextProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVoiceFocusNotificator(contextProvider));
  }

  @Override
  public AudioFocusController get() {
    // Both the Context lookup and the module call repeat on every injection, because no result is
    // stored.
    return provideVoiceChat(component, contextProvider.get());
  }
}
