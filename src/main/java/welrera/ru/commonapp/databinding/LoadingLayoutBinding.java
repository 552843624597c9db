/*
 * Wraps the loading_layout view tree: a root LinearLayout whose one bound child is a
 * TransactionsListLoader. inflate builds the tree and bind checks for that child, returning the
 * binding or throwing with its resource name.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.transactionspager.shared.TransactionsListLoader;

/**
 * Holds the views of the loading_layout layout. bind throws rather than build a partial binding.
 */
public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransactionsListLoader transactionsLoading;

  private LoadingLayoutBinding(@NonNull LinearLayout rootView, @NonNull TransactionsListLoader transactionsLoading) {
    this.rootView = rootView;
    this.transactionsLoading = transactionsLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root even when a parent is given,
    // and the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.transactionsLoading;
      // This is the only required child, so this null check alone decides between building the
      // binding and the exception below.
      TransactionsListLoader transactionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLoading == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, as getRoot's return type promises.
      return new LoadingLayoutBinding((LinearLayout) rootView, transactionsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
