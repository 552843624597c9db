/*
 * Empty final class with no fields, methods or state.
 */
package welrera.ru.commonapp.app;

public final class AppHolderT1 {
}
