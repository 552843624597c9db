/*
 * Binds a screen whose root is a LinearLayout holding a FrameLayout, a TabLayout, an AppCompat
 * toolbar and a custom view pager. bind is the only entry point: it takes an already inflated root
 * and finds the four children by id in that order. It then builds the instance, or throws
 * NullPointerException naming the first id that found nothing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import welrera.ru.commonapp.ui.locationPoints.ui.fragment.HorizontalScrolledYMapViewPager;
import app.resources.AppResources;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as the custom pager class, so the view under this id must be that class or a subclass,
   * or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final HorizontalScrolledYMapViewPager mapViewPager;

  private TabPagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull HorizontalScrolledYMapViewPager mapViewPager) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.mapViewPager = mapViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = AppResources.ViewIds.mapViewPager;
      HorizontalScrolledYMapViewPager mapViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mapViewPager == null) {
        break missingId;
      }

      // Reached only once all four views are found; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new TabPagerBinding((LinearLayout) rootView, frameLayout, tabLayout, toolbar, mapViewPager);
    }
    // Example: when the frame layout is found but the tab layout is not, the message names the
    // tabLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
