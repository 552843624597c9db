/*
 * Declares an empty final class holding no fields or methods.
 */
package welrera.ru.commonapp.app;

public final class EmptyHolder46 {
}
