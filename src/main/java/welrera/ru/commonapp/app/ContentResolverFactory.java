/*
 * Supplies a ContentResolver from AppModule.getContentResolver2 through the static
 * provideContentResolver. ResolverFactory consumes this type through a Provider of
 * ContentResolver.
 */
package welrera.ru.commonapp.app;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final AppModule component;

  public ContentResolverFactory(AppModule component) {

    this.component = component;
  }

  public static ContentResolverFactory create(AppModule component) {
    return new ContentResolverFactory(component);
  }

  /**
   * A null from the module raises NullPointerException here instead of being injected.
   */
  public static ContentResolver provideContentResolver(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContentResolver2());
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(component);
  }
}
