/*
 * Wraps an inflated layout_period tree and exposes its single text view. inflate builds the tree
 * and hands its root to bind. bind looks up textPeriod by id and either returns a binding holding
 * it or throws with the resource name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the layout_period layout. bind throws rather than build a partial binding.
 */
public final class LayoutPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textPeriod;

  private LayoutPeriodBinding(@NonNull LinearLayout rootView, @NonNull TextView textPeriod) {
    this.rootView = rootView;
    this.textPeriod = textPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params; addView below attaches the view, and needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPeriodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textPeriod;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      return new LayoutPeriodBinding((LinearLayout) rootView, textPeriod);
    }
    // Reached only when textPeriod was not found, so id here is always R.id.textPeriod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
