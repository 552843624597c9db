package app.participants.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import inject.Provider;
import java.util.Map;
import v2.Factory;
import v2.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  /**
   * Delegates to ViewModelFactoryModule.PROVIDER. The passed map decides which ViewModel classes
   * the returned factory can create.
   */
  public static ViewModelProvider.Factory provideFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.e(ViewModelFactoryModule.PROVIDER.provideFactory(viewModels));
  }
}
