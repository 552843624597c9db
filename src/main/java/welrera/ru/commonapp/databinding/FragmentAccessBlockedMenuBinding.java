/*
 * Gives typed access to fragment_access_blocked_menu, whose views mix platform widgets with app
 * types (ChangeCompanyView, ChangeCompanyTopSheet, InteractiveCoordinatorLayout) and
 * NotificationBanner from the design package. inflate produces the tree and passes the root to
 * bind. bind resolves the seven ids in a fixed sequence and hands the results to the private
 * constructor, whose object keeps them in final fields next to the LinearLayout root. The lookups
 * are paid once at creation, after which callers read fields directly.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.main.behavor.InteractiveCoordinatorLayout;
import welrera.ru.commonapp.ui.main.changecompany.ChangeCompanyView;
import welrera.ru.commonapp.ui.main.changecompany.sheet.ChangeCompanyTopSheet;
import welrera.ru.design.views.NotificationBanner;

/**
 * Holds the views of the fragment_access_blocked_menu layout. bind throws rather than build a partial binding.
 */
public final class FragmentAccessBlockedMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChangeCompanyView changeCompanyView;

  @NonNull
  public final ChangeCompanyTopSheet changeCompanyTopSheet;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final NotificationBanner notificationBanner;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final InteractiveCoordinatorLayout coordinator;

  /**
   * Parameter order mirrors the lookup order in bind. primaryButton and secondaryButton share the
   * Button type, so swapping them compiles but crosses the two fields.
   */
  private FragmentAccessBlockedMenuBinding(@NonNull LinearLayout rootView, @NonNull ChangeCompanyView changeCompanyView, @NonNull ChangeCompanyTopSheet changeCompanyTopSheet, @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull NotificationBanner notificationBanner, @NonNull FrameLayout frame, @NonNull InteractiveCoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.changeCompanyView = changeCompanyView;
    this.changeCompanyTopSheet = changeCompanyTopSheet;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.notificationBanner = notificationBanner;
    this.frame = frame;
    this.coordinator = coordinator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccessBlockedMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccessBlockedMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root. With true, inflate
    // would return parent, and the cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_access_blocked_menu, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccessBlockedMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each found view's type is fixed by the assignment target. A view under one of these ids
      // whose class doesn't match fails with ClassCastException, not with the missing-view
      // message.
      id = R.id.changeCompanyView;
      ChangeCompanyView changeCompanyView = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyView == null) {
        break missingId;
      }

      id = R.id.changeCompanyTopSheet;
      ChangeCompanyTopSheet changeCompanyTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (changeCompanyTopSheet == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.notificationBanner;
      NotificationBanner notificationBanner = ViewBindings.findChildViewById(rootView, id);
      if (notificationBanner == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // coordinator is checked last, so it is named in the exception only when all six earlier
      // views were found.
      id = R.id.coordinator;
      InteractiveCoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Only its descendants are searched, so the root's
      // own id never counts as a found view.
      return new FragmentAccessBlockedMenuBinding((LinearLayout) rootView, changeCompanyView, changeCompanyTopSheet, primaryButton, secondaryButton, notificationBanner, frame, coordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
