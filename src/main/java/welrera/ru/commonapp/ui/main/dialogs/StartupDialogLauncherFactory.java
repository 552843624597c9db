/*
 * Builds StartupDialogLauncher instances for Dagger from four providers: a profile interactor,
 * UserSettings, a FeatureToggleRepository and a StoryRepository. get() resolves each provider at
 * call time and hands the values to newInstance, which calls the launcher constructor with them in
 * the same argument order. newInstance can also be called directly with ready values, which skips
 * the providers.
 */
package welrera.ru.commonapp.ui.main.dialogs;

import app.company.StoryRepository;
import app.providers.FeatureToggleRepository;

import welrera.ru.bl.profile.IProfileInteractor;
import welrera.ru.commonapp.app.UserSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StartupDialogLauncherFactory implements Factory<StartupDialogLauncher> {
   private final Provider<IProfileInteractor> interactorProvider;
   private final Provider<UserSettings> appProvider;
   private final Provider<FeatureToggleRepository> featureToggleProvider;
   private final Provider<StoryRepository> storyProvider;

   public StartupDialogLauncherFactory(Provider<IProfileInteractor> interactorProvider, Provider<UserSettings> appProvider, Provider<FeatureToggleRepository> featureToggleProvider, Provider<StoryRepository> storyProvider) {
      this.interactorProvider = interactorProvider;
      this.appProvider = appProvider;
      this.featureToggleProvider = featureToggleProvider;
      this.storyProvider = storyProvider;
   }

   public static StartupDialogLauncherFactory create(Provider<IProfileInteractor> interactorProvider, Provider<UserSettings> appProvider, Provider<FeatureToggleRepository> featureToggleProvider, Provider<StoryRepository> storyProvider) {
      return new StartupDialogLauncherFactory(interactorProvider, appProvider, featureToggleProvider, storyProvider);
   }

   public static StartupDialogLauncher newInstance(IProfileInteractor interactor, UserSettings settings, FeatureToggleRepository featureToggles, StoryRepository stories) {
      return new StartupDialogLauncher(interactor, settings, featureToggles, stories);
   }

   @Override
   public StartupDialogLauncher get() {
      // Each call asks every provider once, left to right, and builds a new launcher. The factory
      // keeps no instance, so any sharing depends on what the providers return.
      return newInstance(this.interactorProvider.get(), this.appProvider.get(), this.featureToggleProvider.get(), this.storyProvider.get());
   }
}
