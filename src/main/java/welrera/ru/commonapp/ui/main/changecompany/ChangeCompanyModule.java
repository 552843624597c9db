/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package welrera.ru.commonapp.ui.main.changecompany;

public final class ChangeCompanyModule {
}
