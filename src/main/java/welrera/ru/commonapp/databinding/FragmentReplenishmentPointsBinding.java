/*
 * Binds a fragment_replenishment_points layout whose LinearLayout root holds a tabToolbar, a
 * TabLayout named tabs and a ViewPager named pager. bind finds these three in that order, and the
 * private constructor runs only when all are present, so a binding always carries every view.
 */
package welrera.ru.commonapp.databinding;

import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_replenishment_points layout. bind throws rather than build a partial binding.
 */
public final class FragmentReplenishmentPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tabToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  private FragmentReplenishmentPointsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tabToolbar, @NonNull TabLayout tabs, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.tabToolbar = tabToolbar;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplenishmentPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplenishmentPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses the parent for layout parameters but returns the
    // layout root, which is then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_replenishment_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplenishmentPointsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by a break on the first view not found, and id then names that
    // view; for example, with tabToolbar and tabs found and pager missing, the message names the
    // pager resource.
    missingId: {
      id = R.id.tabToolbar;
      Toolbar tabToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tabToolbar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reaching this return means all three lookups gave non-null views; a root that is not a
      // LinearLayout fails the cast here.
      return new FragmentReplenishmentPointsBinding((LinearLayout) rootView, tabToolbar, tabs, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
