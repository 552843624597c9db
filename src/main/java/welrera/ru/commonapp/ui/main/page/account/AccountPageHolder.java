/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package welrera.ru.commonapp.ui.main.page.account;

public final class AccountPageHolder {}
