/*
 * Inflates and binds the coordinator content layout: a RelativeLayout header, two LinearLayout
 * panels and two text views, all looked up below a CoordinatorLayout root. inflate hands the
 * inflated root to bind, which checks children in a fixed order and casts the root right after the
 * header lookup. Only when all five children are found does the private constructor run.
 * coordinatorLayout and getRoot return the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class CoordinatorContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CoordinatorContentBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final RelativeLayout headerLayout, @NonNull final CoordinatorLayout coordinatorLayout,
      @NonNull final LinearLayout firstPanel, @NonNull final LinearLayout secondPanel,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorContentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the inflated root rather than the
    // parent, which lets bind search the right tree.
    final View root = inflater.inflate(LayoutIds.coordinatorContent, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorContentBinding bind(@NonNull final View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = ViewIds.contentHeaderLayout;
      // Only descendants of the root's children are searched, so the root's own id never matches.
      final RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, but only once the
      // header was found; a missing header is reported first.
      final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.contentFirstPanel;
      final LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ViewIds.contentSecondPanel;
      final LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = ViewIds.contentTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.contentSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CoordinatorContentBinding((CoordinatorLayout) rootView, headerLayout,
          coordinatorLayout, firstPanel, secondPanel, titleText, subtitleText);
    }
    // If both panels are missing, the first panel's lookup breaks out first, so only
    // contentFirstPanel is named in the exception.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
