/*
 * Inflates or wraps the reports layout and exposes its root LinearLayout, a toolbar, a tab strip,
 * a pager and a progress view as typed fields. Every inflate path ends in bind. bind fetches the
 * four children in a fixed order and stops at the first one it cannot resolve, naming that id in
 * the exception.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the reports layout. bind throws rather than build a partial binding.
 */
public final class ReportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View progressFullscreen;

  /**
   * Called only from bind, after all four lookups succeed, so none of the fields is ever null.
   */
  private ReportsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TabLayout tabs, @NonNull ViewPager pager, @NonNull View progressFullscreen) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabs = tabs;
    this.pager = pager;
    this.progressFullscreen = progressFullscreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // The generic lookup casts to the variable's type, so a view with this id but of another
      // class throws ClassCastException here.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Order matters only for reporting: if tabs and pager are both missing, the search stops
      // here at tabs and the message names tabs.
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

      id = R.id.progressFullscreen;
      View progressFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (progressFullscreen == null) {
        break missingId;
      }

      return new ReportsBinding((LinearLayout) rootView, toolbar, tabs, pager, progressFullscreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
