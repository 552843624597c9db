/*
 * Dagger factory that turns a map from ViewModel classes to their providers into a
 * ViewModelProvider.Factory by delegating to ViewModelFactoryModule. get() reads the map from the
 * injected provider each time. The static provideFactory is also called directly by components
 * that build the map themselves.
 */
package app.participants.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // A new factory is produced on every call. Changes to the map between calls are reflected only
    // in factories created afterwards.
    return provideFactory(viewModelsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactoryProvider(viewModelsProvider);
  }

  /**
   * Delegates to ViewModelFactoryModule.createViewModelFactory. The passed map decides which ViewModel classes
   * the returned factory can create.
   */
  public static ViewModelProvider.Factory provideFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    // A null factory from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.Companion.createViewModelFactory(viewModels));
  }
}
