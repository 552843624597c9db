/*
 * Wraps a LinearLayout-rooted layout holding a single valueView TextView. DetailsBinding calls
 * bind on the root of the included block, and inflate can also create the layout on its own.
 */
package databinding;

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
 * Holds the views of the details_binding_include layout. bind throws rather than build a partial binding.
 */
public final class DetailsBindingInclude implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView valueView;

  /**
   * Private, so a binding exists only after bind has found valueView.
   */
  private DetailsBindingInclude(@NonNull LinearLayout rootView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBindingInclude inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailsBindingInclude inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent.
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.details_binding_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsBindingInclude bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new DetailsBindingInclude((LinearLayout) rootView, valueView);
    }
    // Reached only through the break, with id still holding R.id.valueView, the one id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
