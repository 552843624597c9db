/*
 * Builds a VoiceCacheCleaner from the Application: get reads applicationProvider each time and
 * passes the result through newInstance to the constructor, so every call returns a new cleaner.
 * create only forwards to the constructor.
 */
package welrera.ru.commonapp.ui.chat.messages.view.voice;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoiceRecorderFactory implements Factory<VoiceCacheCleaner> {
    private final Provider<Application> applicationProvider;

    public static VoiceRecorderFactory create(Provider<Application> applicationProvider) {
        return new VoiceRecorderFactory(applicationProvider);
    }

    public VoiceRecorderFactory(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static VoiceCacheCleaner newInstance(Application context) {
        return new VoiceCacheCleaner(context);
    }

    @Override
    public VoiceCacheCleaner get() {
        return newInstance(this.applicationProvider.get());
    }
}
