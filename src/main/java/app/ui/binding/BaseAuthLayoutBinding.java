/*
 * Exposes the base_auth_layout layout's LinearLayout root and its single ProgressBar. inflate
 * builds the tree and hands it to bind, which runs one lookup inside a labeled block. When
 * progressLayout is found, the binding is returned from inside the block; otherwise control breaks
 * out and the code after the block throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the base_auth_layout layout. bind throws rather than build a partial binding.
 */
public final class BaseAuthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressLayout;

  private BaseAuthLayoutBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseAuthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseAuthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the parent's layout params and leaves attaching to the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_auth_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseAuthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only with a non-null ProgressBar. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new BaseAuthLayoutBinding((LinearLayout) rootView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
