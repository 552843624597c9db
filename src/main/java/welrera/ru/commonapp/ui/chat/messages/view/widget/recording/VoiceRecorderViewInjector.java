/*
 * Gives a VoiceRecorderView its VoiceCacheCleaner: injectMembers asks recorderProvider for one
 * value, and the static setRecorder writes it directly into the view's voiceCacheCleaner field.
 * create forwards to the constructor.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.recording;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner;
import javax.inject.Provider;

public final class VoiceRecorderViewInjector implements MembersInjector<VoiceRecorderView> {
    private final Provider<VoiceCacheCleaner> recorderProvider;

    public VoiceRecorderViewInjector(Provider<VoiceCacheCleaner> recorderProvider) {
        this.recorderProvider = recorderProvider;
    }

    public static MembersInjector<VoiceRecorderView> create(Provider<VoiceCacheCleaner> recorderProvider) {
        return new VoiceRecorderViewInjector(recorderProvider);
    }

    @Override
    public void injectMembers(VoiceRecorderView instance) {
        // The provider is asked anew on each call, so whether views share a cleaner depends on how
        // recorderProvider is bound.
        setRecorder(instance, recorderProvider.get());
    }

    public static void setRecorder(VoiceRecorderView instance, VoiceCacheCleaner recorder) {
        instance.voiceCacheCleaner = recorder;
    }
}
