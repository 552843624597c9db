/*
 * Declares an empty final class that holds no fields or methods.
 */
package welrera.ru.commonapp.app;

public final class EmptyHolderEta {
}
