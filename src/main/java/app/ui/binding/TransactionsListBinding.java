/*
 * Wraps a layout whose root is itself a TransactionsListLoader, exposing it both as the root and
 * as listLoader; bind looks up no children.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsListLoader;

public final class TransactionsListBinding implements ViewBinding {
  @NonNull
  private final TransactionsListLoader rootLayout;

  @NonNull
  public final TransactionsListLoader listLoader;

  private TransactionsListBinding(@NonNull TransactionsListLoader rootLayout,
      @NonNull TransactionsListLoader listLoader) {
    this.rootLayout = rootLayout;
    this.listLoader = listLoader;
  }

  @Override
  @NonNull
  public TransactionsListLoader getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TransactionsListBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite @NonNull, throwing with the parameter name as the
    // message. A root of another class fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TransactionsListLoader view = (TransactionsListLoader) rootView;
    return new TransactionsListBinding(view, view);
  }
}
