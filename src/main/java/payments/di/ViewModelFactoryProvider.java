package payments.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

public final class ViewModelFactoryProvider {
  /**
   * Hands the creators map to PaymentsModule.provideViewModelFactory; the result passes through
   * v2.h_2.e.
   */
  public static ViewModelProvider.Factory provideFactory(PaymentsModule instance,
      Map<Class<? extends ViewModel>, M2.a_2<ViewModel>> creators) {
    return v2.h_2.e(instance.provideViewModelFactory(creators));
  }
}
