/*
 * Binds a fragment_sbp_linking_account layout: a LinearLayout root holding a RecyclerView list, an
 * EditText searchInput and a toolbar. bind finds them in that order and builds the binding only
 * when every lookup succeeds, so the public fields are never null. inflate only inflates the
 * layout and hands its root to bind.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_sbp_linking_account layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpLinkingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSbpLinkingAccountBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list, @NonNull EditText searchInput, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSbpLinkingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpLinkingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters but not attached to, so the root returned is the
    // layout's own; a true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sbp_linking_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSbpLinkingAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id on the view that was not found; if list and searchInput
    // exist but toolbar does not, the message ends with the toolbar resource name.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new FragmentSbpLinkingAccountBinding((LinearLayout) rootView, list, searchInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
