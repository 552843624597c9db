/*
 * Collects the required views of an inflated fragment_tap2go_service tree: a LinearLayout root,
 * ten direct lookups, and one included layout wrapped in its own binding class. Both inflate
 * methods inflate the layout unattached and pass it to bind. bind searches each ID in order and
 * hands the included view to TransactionsLoadingLayoutBinding.bind before going on. It calls the
 * constructor only if nothing is missing, and otherwise throws with the resource name of the first
 * absent ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_tap2go_service layout. bind throws rather than build a partial binding.
 */
public final class FragmentTap2goServiceBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View loadingStub;

  @NonNull
  public final View errorStub;

  @NonNull
  public final ShimmerFrameLayout agentsShimmers;

  @NonNull
  public final RecyclerView agentsRecycler;

  @NonNull
  public final LinearLayout emptyTransactionsView;

  @NonNull
  public final RecyclerView transactionsRecycler;

  /**
   * Holds the nested binding built from the included view, not the view itself, so its children
   * are reached through that object.
   */
  @NonNull
  public final TransactionsLoadingLayoutBinding transactionsLoadingLayout;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button searchButton;

  /**
   * Takes the nested binding already built by bind, so construction does no lookups of its own.
   */
  private FragmentTap2goServiceBinding(@NonNull LinearLayout rootView, @NonNull View loadingStub, @NonNull View errorStub, @NonNull ShimmerFrameLayout agentsShimmers, @NonNull RecyclerView agentsRecycler, @NonNull LinearLayout emptyTransactionsView, @NonNull RecyclerView transactionsRecycler, @NonNull TransactionsLoadingLayoutBinding transactionsLoadingLayout, @NonNull RecyclerView secondList, @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar, @NonNull Button searchButton) {
    this.rootView = rootView;
    this.loadingStub = loadingStub;
    this.errorStub = errorStub;
    this.agentsShimmers = agentsShimmers;
    this.agentsRecycler = agentsRecycler;
    this.emptyTransactionsView = emptyTransactionsView;
    this.transactionsRecycler = transactionsRecycler;
    this.transactionsLoadingLayout = transactionsLoadingLayout;
    this.secondList = secondList;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTap2goServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTap2goServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps root equal to the layout's own top view, which
    // bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_tap2go_service, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTap2goServiceBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup for the error path.
    int id;
    // Breaking from this block is how a missing view reaches the throw below.
    missingId: {
      // Checks run in this order. If loadingStub and searchButton are both missing, only
      // loadingStub is reported.
      id = R.id.loadingStub;
      View loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = R.id.errorStub;
      View errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.agentsShimmers;
      ShimmerFrameLayout agentsShimmers = ViewBindings.findChildViewById(rootView, id);
      if (agentsShimmers == null) {
        break missingId;
      }

      id = R.id.agentsRecycler;
      RecyclerView agentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (agentsRecycler == null) {
        break missingId;
      }

      id = R.id.emptyTransactionsView;
      LinearLayout emptyTransactionsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactionsView == null) {
        break missingId;
      }

      id = R.id.transactionsRecycler;
      RecyclerView transactionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecycler == null) {
        break missingId;
      }

      id = R.id.transactionsLoadingLayout;
      // Found as a plain View first, so the null check uses the same missingId path as the other
      // lookups.
      View transactionsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionsLoadingLayout == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the included view before the remaining lookups.
      // Anything it throws propagates from here, and secondList through searchButton are not
      // checked.
      TransactionsLoadingLayoutBinding binding_transactionsLoadingLayout = TransactionsLoadingLayoutBinding.bind(transactionsLoadingLayout);

      id = R.id.secondList;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.searchButton;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentTap2goServiceBinding((LinearLayout) rootView, loadingStub, errorStub, agentsShimmers, agentsRecycler, emptyTransactionsView, transactionsRecycler, binding_transactionsLoadingLayout, secondList, nestedScrollView, toolbar, searchButton);
    }
    // Converts the missing ID into a name such as package:id/secondList.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view as a NullPointerException, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
