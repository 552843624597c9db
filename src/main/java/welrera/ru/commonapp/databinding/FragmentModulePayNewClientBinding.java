/*
 * Ties the fragment_module_pay_new_client layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up six required children in a fixed order, wraps the
 * emptyState include in an EmptyStateBinding, and only then calls the private constructor, so an
 * instance never exists with a field unset.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_module_pay_new_client layout. bind throws rather than build a partial binding.
 */
public final class FragmentModulePayNewClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loadingStub;

  @NonNull
  public final View loadingSaveChangesStub;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the binding built over the included view, not the view itself.
   */
  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final RecyclerView list;

  private FragmentModulePayNewClientBinding(@NonNull LinearLayout rootView, @NonNull View loadingStub, @NonNull View loadingSaveChangesStub, @NonNull Toolbar toolbar, @NonNull EmptyStateBinding emptyState, @NonNull Button retryButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.loadingStub = loadingStub;
    this.loadingSaveChangesStub = loadingSaveChangesStub;
    this.toolbar = toolbar;
    this.emptyState = emptyState;
    this.retryButton = retryButton;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModulePayNewClientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params can be made for the root, so its layout_ attributes from
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModulePayNewClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so a true attachToParent with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_module_pay_new_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModulePayNewClientBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, it still names the view not found.
    // Lookups start with loadingStub, so a layout missing both loadingStub and list reports
    // loadingStub.
    missingId: {
      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.loadingSaveChangesStub;
      View loadingSaveChangesStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingSaveChangesStub == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The include is bound before retryButton and list are searched, so this runs even when one
      // of them turns out to be missing.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentModulePayNewClientBinding((LinearLayout) rootView, loadingStub, loadingSaveChangesStub, toolbar, binding_emptyState, retryButton, list);
    }
    // Only a break reaches here; the id becomes its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
