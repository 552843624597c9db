/*
 * Wraps the included layout, exposing only its LinearLayout root with no child lookups. The
 * inflate overloads inflate R.layout.included and call bind, whose only checks are the null test
 * and the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the included layout. bind throws rather than build a partial binding.
 */
public final class IncludedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted unless attachToParent is true, in which case addView would throw.
    View root = inflater.inflate(R.layout.included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a LinearLayout.
    return new IncludedBinding((LinearLayout) rootView);
  }
}
