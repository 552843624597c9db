/*
 * Binds an inflated list-screen layout rooted in a RelativeLayout, collecting fifteen required
 * child views into public final fields so screens can reach them without repeated lookups. bind is
 * the only factory. It searches rootView's descendants in field order and stops at the first id it
 * cannot find, throwing a NullPointerException that carries that id's resource name. rootView is
 * cast to RelativeLayout only after every lookup succeeds, so a wrong root type surfaces as
 * ClassCastException rather than as a missing-id error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.views.NotificationBannerView;

public final class ListScreenBinding7 implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, which narrows ViewBinding's return
   * type to RelativeLayout.
   */
  @NonNull private final RelativeLayout root;

  @NonNull public final FrameLayout container;

  @NonNull public final ImageView icon;

  @NonNull public final TextView title;

  @NonNull public final LoadingView loadingView;

  @NonNull public final ImageView image;

  @NonNull public final TextView subtitle;

  @NonNull public final Button actionButton;

  @NonNull public final NotificationBannerView banner;

  @NonNull public final NestedScrollView scrollView;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView emptyText;

  @NonNull public final ImageView emptyIcon;

  @NonNull public final LinearLayout footer;

  @NonNull public final TextView footerText;

  @NonNull public final Toolbar toolbar;

  private ListScreenBinding7(@NonNull RelativeLayout root, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull LoadingView loadingView,
      @NonNull ImageView image, @NonNull TextView subtitle, @NonNull Button actionButton,
      @NonNull NotificationBannerView banner, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText, @NonNull ImageView emptyIcon,
      @NonNull LinearLayout footer, @NonNull TextView footerText, @NonNull Toolbar toolbar) {
    this.root = root;
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.loadingView = loadingView;
    this.image = image;
    this.subtitle = subtitle;
    this.actionButton = actionButton;
    this.banner = banner;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.footer = footer;
    this.footerText = footerText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListScreenBinding7 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.n9;
      // The generic findChildViewById returns whatever type the variable asks for. A view that has
      // this id but a different class therefore fails with ClassCastException at the assignment,
      // not with the missing-id message.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dn;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.yo;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Or;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rs;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.xs;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.vv;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.Hv;
      NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // WizardFieldBinding2 looks up the same id, R.id.XD, for its own NestedScrollView.
      id = R.id.XD;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.mJ;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.hL;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.iL;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.jL;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.kL;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.OL;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ListScreenBinding7((RelativeLayout) rootView, container, icon, title, loadingView,
          image, subtitle, actionButton, banner, scrollView, recyclerView, emptyText, emptyIcon,
          footer, footerText, toolbar);
    }
    // Only breaks reach this point. getResourceName converts the numeric id into a readable
    // resource name, so the crash message points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
