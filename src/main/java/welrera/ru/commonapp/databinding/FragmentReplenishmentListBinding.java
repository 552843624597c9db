/*
 * Binds a fragment_replenishment_list layout: a LinearLayout root, an emptyPlaceHolder FrameLayout
 * and a recyclerView. Inflation and binding are split, so a view inflated elsewhere can also be
 * passed straight to bind, which checks both children before any binding exists.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_replenishment_list layout. bind throws rather than build a partial binding.
 */
public final class FragmentReplenishmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptyPlaceHolder;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentReplenishmentListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emptyPlaceHolder, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyPlaceHolder = emptyPlaceHolder;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when a parent is given, so the call returns the layout root with
    // the parent's layout parameters; adding it to the parent is done next, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_replenishment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishmentListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; with both views absent only
    // emptyPlaceHolder is reported, because id still holds its ID at the break.
    missingId: {
      id = R.id.emptyPlaceHolder;
      FrameLayout emptyPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceHolder == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentReplenishmentListBinding((LinearLayout) rootView, emptyPlaceHolder, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int ID into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
