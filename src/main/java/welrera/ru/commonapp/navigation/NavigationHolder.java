/*
 * Declares an empty final class that has no fields or methods.
 */
package welrera.ru.commonapp.navigation;

public final class NavigationHolder {
}
