/*
 * Binds the fragment_select_card layout's LinearLayout root to seven descendants: two text views,
 * a toolbar, a NestedScrollView, a LinearLayout, a RecyclerView and a LoadingView. inflate
 * produces the tree from the layout resource and calls bind. bind resolves the ids in declaration
 * order and either builds the binding with all seven or throws naming the first missing id.
 */
package welrera.ru.commonapp.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_select_card layout. bind throws rather than build a partial binding.
 */
public final class FragmentSelectCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * digitalView and plasticView share the TextView type, so they are told apart only by id and by
   * position in the constructor call.
   */
  @NonNull
  public final TextView digitalView;

  @NonNull
  public final TextView plasticView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView cardScroll;

  @NonNull
  public final LinearLayout emptyListLayout;

  @NonNull
  public final RecyclerView listCardsRecyclerView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentSelectCardBinding(@NonNull LinearLayout rootView, @NonNull TextView digitalView, @NonNull TextView plasticView, @NonNull Toolbar toolbar, @NonNull NestedScrollView cardScroll, @NonNull LinearLayout emptyListLayout, @NonNull RecyclerView listCardsRecyclerView, @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.digitalView = digitalView;
    this.plasticView = plasticView;
    this.toolbar = toolbar;
    this.cardScroll = cardScroll;
    this.emptyListLayout = emptyListLayout;
    this.listCardsRecyclerView = listCardsRecyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater returns the layout root instead of parent, and parent still
   * supplies layout params. A true attachToParent with a null parent fails at addView with
   * NullPointerException.
   */
  @NonNull
  public static FragmentSelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCardBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so on break it names the view that was not found;
    // e.g. with digitalView present and plasticView absent, the throw reports R.id.plasticView.
    missingId: {
      id = R.id.digitalView;
      TextView digitalView = ViewBindings.findChildViewById(rootView, id);
      if (digitalView == null) {
        break missingId;
      }

      id = R.id.plasticView;
      TextView plasticView = ViewBindings.findChildViewById(rootView, id);
      if (plasticView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cardScroll;
      NestedScrollView cardScroll = ViewBindings.findChildViewById(rootView, id);
      if (cardScroll == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      LinearLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.listCardsRecyclerView;
      RecyclerView listCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listCardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // rootView is cast only here, after all seven children were found.
      return new FragmentSelectCardBinding((LinearLayout) rootView, digitalView, plasticView, toolbar, cardScroll, emptyListLayout, listCardsRecyclerView, loadingView);
    }
    // The int id becomes a package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
