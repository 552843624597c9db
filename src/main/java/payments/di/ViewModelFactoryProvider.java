/*
 * A stateless helper with one static method. The payments component calls it on every injection of
 * the individual payments menu fragment, passing a freshly built one-entry creators map.
 */
package payments.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelFactoryProvider {
  /**
   * Hands the creators map to PaymentsModule.provideViewModelFactory; the result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ViewModelProvider.Factory provideFactory(PaymentsModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelFactory(creators));
  }
}
