/*
 * Exposes the detail_transaction layout's LinearLayout root, a Toolbar and a ProgressBar named
 * loader. inflate creates the tree and calls bind, which looks up toolbar and then loader inside a
 * labeled block. The shared id is set before each lookup, so a break leaves it naming the first
 * view not found, and the code after the block throws a NullPointerException with that name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the detail_transaction layout. bind throws rather than build a partial binding.
 */
public final class DetailTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar loader;

  private DetailTransactionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. addView attaches the root when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout with loader but no toolbar breaks at this first step with id equal to
      // R.id.toolbar, and loader is never searched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new DetailTransactionBinding((LinearLayout) rootView, toolbar, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
