/*
 * Dagger factory for CategoryDtoMapper, which needs no dependencies; getInstance() returns one
 * shared factory, but each get() constructs a new mapper.
 */
package app.category;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<CategoryDtoMapper> {
   public static PresenterFactory getInstance() {
      return PresenterFactory.InstanceHolder.get();
   }

   public static CategoryDtoMapper create() {
      return new CategoryDtoMapper();
   }

   @Override
   public CategoryDtoMapper get() {
      return create();
   }

   /**
    * The holder class is loaded on the first getInstance() call, so the single instance is created
    * lazily.
    */
   private static final class InstanceHolder {
      private static final PresenterFactory INSTANCE = new PresenterFactory();

      static PresenterFactory get() {
         return PresenterFactory.InstanceHolder.INSTANCE;
      }
   }
}
