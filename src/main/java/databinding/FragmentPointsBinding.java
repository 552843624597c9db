/*
 * Exposes the fragment_points layout's RecyclerView and a loading stub as fields of a binding
 * rooted at a LinearLayout. inflate produces the tree, and bind resolves recyclerView, then
 * loadingStub. It throws with the resource name of the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_points layout. bind throws rather than build a partial binding.
 */
public final class FragmentPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, so callers must cast it themselves if they need a narrower type.
   */
  @NonNull
  public final View loadingStub;

  private FragmentPointsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull View loadingStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsBinding bind(@NonNull View rootView) {
    int id;
    // If recyclerView is missing, loadingStub is never searched and the message names
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // Every reference is set here, and the root is cast to LinearLayout.
      return new FragmentPointsBinding((LinearLayout) rootView, recyclerView, loadingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
