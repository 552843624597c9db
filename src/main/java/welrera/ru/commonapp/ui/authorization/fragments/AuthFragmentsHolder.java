/*
 * An empty final class with no fields, methods or state.
 */
package welrera.ru.commonapp.ui.authorization.fragments;

public final class AuthFragmentsHolder {
}
