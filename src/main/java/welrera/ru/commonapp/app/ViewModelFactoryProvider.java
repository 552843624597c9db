/*
 * Turns a map from ViewModel class to Provider into a ViewModelProvider.Factory through
 * ViewModelFactoryModule's createViewModelFactory. Only the static method produces a value; get()
 * throws UnsupportedOperationException, and the class holds no map to build from.
 */
package welrera.ru.commonapp.app;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import app.participants.di.ViewModelFactoryModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelFactoryProvider implements Factory<ViewModelProvider.Factory> {
  public static ViewModelProvider.Factory provideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> presenters) {
    return Preconditions.checkNotNullFromProvides(ViewModelFactoryModule.Companion.createViewModelFactory(presenters));
  }

  @Override
  public ViewModelProvider.Factory get() {
    throw new UnsupportedOperationException();
  }
}
