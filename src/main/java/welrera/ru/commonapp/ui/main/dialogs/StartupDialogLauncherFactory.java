package welrera.ru.commonapp.ui.main.dialogs;

import app.company.StoryRepository;
import app.providers.FeatureToggleRepository;

import welrera.ru.bl.profile.IProfileInteractor;
import welrera.ru.commonapp.app.UserSettings;

/**
 * Builds a new StartupDialogLauncher on every get(). Nothing is cached here.
 */
public final class StartupDialogLauncherFactory implements v2.d<StartupDialogLauncher> {
   private final M2.a_2<IProfileInteractor> interactorProvider;
   private final M2.a_2<UserSettings> appProvider;
   private final M2.a_2<FeatureToggleRepository> featureToggleProvider;
   private final M2.a_2<StoryRepository> storyProvider;

   public StartupDialogLauncherFactory(M2.a_2<IProfileInteractor> interactorProvider, M2.a_2<UserSettings> appProvider, M2.a_2<FeatureToggleRepository> featureToggleProvider, M2.a_2<StoryRepository> storyProvider) {
      this.interactorProvider = interactorProvider;
      this.appProvider = appProvider;
      this.featureToggleProvider = featureToggleProvider;
      this.storyProvider = storyProvider;
   }

   public static StartupDialogLauncherFactory create(M2.a_2<IProfileInteractor> interactorProvider, M2.a_2<UserSettings> appProvider, M2.a_2<FeatureToggleRepository> featureToggleProvider, M2.a_2<StoryRepository> storyProvider) {
      return new StartupDialogLauncherFactory(interactorProvider, appProvider, featureToggleProvider, storyProvider);
   }

   /**
    * Direct construction path for callers that already hold the four dependencies rather than
    * providers.
    */
   public static StartupDialogLauncher newInstance(IProfileInteractor interactor, UserSettings settings, FeatureToggleRepository featureToggles, StoryRepository stories) {
      return new StartupDialogLauncher(interactor, settings, featureToggles, stories);
   }

   @Override
   public StartupDialogLauncher get() {
      // Each provider's get() is called on every request, and the results are passed in
      // constructor order.
      return newInstance(this.interactorProvider.get(), this.appProvider.get(), this.featureToggleProvider.get(), this.storyProvider.get());
   }
}
