/*
 * Wraps an inflated fragment_refill_detail layout and exposes only its LinearLayout root, since no
 * child views are looked up. Both inflate overloads end in bind, so every instance passes the same
 * null check and cast.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_refill_detail layout. bind throws rather than build a partial binding.
 */
public final class FragmentRefillDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentRefillDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach set to false lets the inflater apply the parent's layout
    // parameters while still returning the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_refill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentRefillDetailBinding((LinearLayout) rootView);
  }
}
