/*
 * Builds a ChatVoiceAvailabilityChecker in newInstance by asking a FeatureCheckerFactory to create
 * one from a FeatureToggleRepository and an AccountState.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import welrera.ru.commonapp.logic.AccountState;

import app.providers.FeatureToggleRepository;

public final class EditorWidgetFactory implements Factory<ChatVoiceAvailabilityChecker> {

    public static ChatVoiceAvailabilityChecker newInstance(FeatureCheckerFactory featureCheckerFactory, FeatureToggleRepository featureToggleRepository, AccountState accountState) {
        // checkNotNullFromProvides returns the result unchanged, or throws a NullPointerException
        // if createFeatureChecker returned null.
        return Preconditions.checkNotNullFromProvides(
                featureCheckerFactory.createFeatureChecker(featureToggleRepository, accountState)
        );
    }

    @Override
    public ChatVoiceAvailabilityChecker get() {
        return null;
    }
}
