package app.participants.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import javax.inject.Provider;
import java.util.Map;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  /**
   * Delegates to ViewModelFactoryModule.PROVIDER. The passed map decides which ViewModel classes
   * the returned factory can create.
   */
  public static ViewModelProvider.Factory provideFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.PROVIDER.provideFactory(viewModels));
  }
}
