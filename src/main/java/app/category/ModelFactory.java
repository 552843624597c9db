/*
 * Dagger factory that builds a CategoryGroupMapper by taking a CategoryDtoMapper from the supplied
 * provider and passing it to the mapper's constructor.
 */
package app.category;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ModelFactory implements Factory<CategoryGroupMapper> {
   private final Provider<CategoryDtoMapper> delegate;

   public ModelFactory(Provider<CategoryDtoMapper> delegate) {
      this.delegate = delegate;
   }

   public static ModelFactory create(Provider<CategoryDtoMapper> delegate) {
      return new ModelFactory(delegate);
   }

   public static CategoryGroupMapper newModel(CategoryDtoMapper mapper) {
      return new CategoryGroupMapper(mapper);
   }

   @Override
   public CategoryGroupMapper get() {
      // The provider is asked again on every call, so each get() builds a new mapper.
      return newModel(this.delegate.get());
   }
}
