/*
 * No-argument, no-result callback that a lambda can implement.
 */
package welrera.ru.commonapp.ui;

public interface ActionCallback {
    void onAction();
}
