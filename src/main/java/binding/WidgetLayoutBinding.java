/*
 * Binds a loader progress bar and two LinearLayout rows that the widget_layout layout inflates
 * straight into a caller's container. Unlike a binding with its own root, inflate attaches to the
 * given parent and binds the parent itself, so getRoot returns that container, which is kept as a
 * plain View.
 */
package binding;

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
 * Holds the views of the widget_layout layout. bind throws rather than build a partial binding.
 */
public final class WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  private WidgetLayoutBinding(@NonNull View rootView, @NonNull ProgressBar loader, @NonNull LinearLayout row1, @NonNull LinearLayout row2) {
    this.rootView = rootView;
    this.loader = loader;
    this.row1 = row1;
    this.row2 = row2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is explicit despite @NonNull, since the annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns it, so the layout's views end up
    // under parent and are found from there.
    inflater.inflate(R.layout.widget_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      // No cast is made, so any View holding the three ids can be bound.
      return new WidgetLayoutBinding(rootView, loader, row1, row2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
