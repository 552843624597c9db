/*
 * Exposes a LinearLayout root with two children, a ProgressBar and a nested LinearLayout. inflate
 * builds the tree from the layout resource and passes it to bind. bind finds both children by ID
 * and builds the binding only when both exist, throwing otherwise.
 */
package welrera.ru.commonapp.databinding;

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
 * Holds the views of the fragment_transfer_host layout. bind throws rather than build a partial binding.
 */
public final class FragmentTransferHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar transferLoading;

  /**
   * A separate view from rootView: getRoot returns the outer LinearLayout, not this one.
   */
  @NonNull
  public final LinearLayout transferRoot;

  private FragmentTransferHostBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar transferLoading, @NonNull LinearLayout transferRoot) {
    this.rootView = rootView;
    this.transferLoading = transferLoading;
    this.transferRoot = transferRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_transfer_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferHostBinding bind(@NonNull View rootView) {
    int id;
    // If transferLoading is missing, the break leaves id at R.id.transferLoading and transferRoot
    // is never searched. If only transferRoot is missing, R.id.transferRoot is reported.
    missingId: {
      id = R.id.transferLoading;
      ProgressBar transferLoading = ViewBindings.findChildViewById(rootView, id);
      if (transferLoading == null) {
        break missingId;
      }

      id = R.id.transferRoot;
      LinearLayout transferRoot = ViewBindings.findChildViewById(rootView, id);
      if (transferRoot == null) {
        break missingId;
      }

      return new FragmentTransferHostBinding((LinearLayout) rootView, transferLoading, transferRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
