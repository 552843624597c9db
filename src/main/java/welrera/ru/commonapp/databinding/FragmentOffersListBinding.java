/*
 * Ties the fragment_offers_list layout to five typed children, among them two RecyclerViews and an
 * OffersLoadingView. inflate builds the tree and passes its root to bind. bind looks up each child
 * by id in field order and throws on the first one absent; otherwise it calls the private
 * constructor, so no instance has an unset field.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.offers.ui.OffersLoadingView;

/**
 * Holds the views of the fragment_offers_list layout. bind throws rather than build a partial binding.
 */
public final class FragmentOffersListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView offersListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final OffersLoadingView loadingView;

  /**
   * A second RecyclerView, found by its own id and separate from offersListRecyclerView.
   */
  @NonNull
  public final RecyclerView emptyOffersList;

  /**
   * The two RecyclerView arguments are positional and of one type, so swapping them compiles yet
   * binds each list to the other's field.
   */
  private FragmentOffersListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView offersListRecyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull OffersLoadingView loadingView, @NonNull RecyclerView emptyOffersList) {
    this.rootView = rootView;
    this.offersListRecyclerView = offersListRecyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
    this.emptyOffersList = emptyOffersList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOffersListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search so that a break leaves id naming the missing view. If
    // only emptyOffersList is absent, four searches succeed before the fifth fails and names it.
    missingId: {
      id = R.id.offersListRecyclerView;
      RecyclerView offersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (offersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      OffersLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.emptyOffersList;
      RecyclerView emptyOffersList = ViewBindings.findChildViewById(rootView, id);
      if (emptyOffersList == null) {
        break missingId;
      }

      return new FragmentOffersListBinding((LinearLayout) rootView, offersListRecyclerView, refreshLayout, toolbar, loadingView, emptyOffersList);
    }
    // Only a break reaches here; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
