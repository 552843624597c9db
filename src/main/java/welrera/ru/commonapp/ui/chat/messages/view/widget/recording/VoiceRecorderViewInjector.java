package welrera.ru.commonapp.ui.chat.messages.view.widget.recording;

import dagger.MembersInjector;

import welrera.ru.commonapp.ui.chat.messages.view.voice.VoiceCacheCleaner;

/**
 * This sets voiceCacheCleaner on the view; a repeated call replaces the previous instance.
 */
public final class VoiceRecorderViewInjector implements MembersInjector<VoiceRecorderView> {
    public static void setRecorder(VoiceRecorderView instance, VoiceCacheCleaner recorder) {
        instance.voiceCacheCleaner = recorder;
    }
}
