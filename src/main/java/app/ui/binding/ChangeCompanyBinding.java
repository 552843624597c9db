/*
 * Wraps an already inflated change-company layout so callers get typed, non-null references to its
 * children without repeated lookups. The static bind method is the only factory. It checks each
 * required child in a fixed order, and the first missing one aborts with a NullPointerException
 * naming that id. The root view must itself be a NoInterceptingCoordinatorLayout, because bind
 * casts it without checking.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.R;
import welrera.ru.commonapp.customView.ExtraButton;
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyView;
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet;
import welrera.ru.commonapp.ui.main.shared.NoInterceptingCoordinatorLayout;
import welrera.ru.design.views.NotificationBannerView;

public final class ChangeCompanyBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, returned by getRoot. It is the same object as coordinator.
   */
  @NonNull private final NoInterceptingCoordinatorLayout root;

  @NonNull public final ExtraButton primaryButton;

  @NonNull public final ExtraButton secondaryButton;

  @NonNull public final ChangeCompanyTopSheet topSheet;

  @NonNull public final ChangeCompanyView companyView;

  /**
   * This is not a looked-up child: bind assigns the same cast rootView to both this field and
   * root.
   */
  @NonNull public final NoInterceptingCoordinatorLayout coordinator;

  @NonNull public final FrameLayout frame;

  @NonNull public final LinearLayout bottomBar;

  @NonNull public final NotificationBannerView banner;

  private ChangeCompanyBinding(@NonNull NoInterceptingCoordinatorLayout root,
      @NonNull ExtraButton primaryButton, @NonNull ExtraButton secondaryButton,
      @NonNull ChangeCompanyTopSheet topSheet, @NonNull ChangeCompanyView companyView,
      @NonNull NoInterceptingCoordinatorLayout coordinator, @NonNull FrameLayout frame,
      @NonNull LinearLayout bottomBar, @NonNull NotificationBannerView banner) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topSheet = topSheet;
    this.companyView = companyView;
    this.coordinator = coordinator;
    this.frame = frame;
    this.bottomBar = bottomBar;
    this.banner = banner;
  }

  @Override
  @NonNull
  public NoInterceptingCoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.E8;
      ExtraButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.K8;
      ExtraButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.rb;
      ChangeCompanyTopSheet topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      id = R.id.sb;
      ChangeCompanyView companyView = ViewBindings.findChildViewById(rootView, id);
      if (companyView == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the coordinator. If rootView is another
      // type, this cast throws ClassCastException rather than the missing-id NullPointerException.
      NoInterceptingCoordinatorLayout coordinator = (NoInterceptingCoordinatorLayout) rootView;

      id = R.id.Sf;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.Lq;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.Ev;
      NotificationBannerView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new ChangeCompanyBinding((NoInterceptingCoordinatorLayout) rootView, primaryButton,
          secondaryButton, topSheet, companyView, coordinator, frame, bottomBar, banner);
    }
    // Only a break reaches this point. getResourceName turns the remembered int id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
