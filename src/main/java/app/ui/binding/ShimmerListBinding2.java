/*
 * Binds a ConstraintLayout item whose title, body and footer each sit in a ShimmerFrameLayout,
 * with an action button below them. bind casts the root first to fill contentLayout, then resolves
 * eight children by ID in field order. The first missing child ends the search and is reported by
 * resource name. The resulting object holds the shimmer containers and the text views side by
 * side, so callers can reach either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.AppResources;

public final class ShimmerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerTitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ShimmerFrameLayout shimmerBody;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ShimmerFrameLayout shimmerFooter;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final Button actionButton;

  private ShimmerListBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout shimmerTitle,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull ShimmerFrameLayout shimmerBody, @NonNull TextView bodyView,
      @NonNull ShimmerFrameLayout shimmerFooter, @NonNull TextView footerView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerTitle = shimmerTitle;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.shimmerBody = shimmerBody;
    this.bodyView = bodyView;
    this.shimmerFooter = shimmerFooter;
    this.footerView = footerView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerListBinding2 bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = AppResources.ViewIds.shimmerTitle;
      ShimmerFrameLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      // The text views are looked up separately from their shimmer containers. This call searches
      // under the root, so the order here only decides which missing ID is reported first.
      id = AppResources.ViewIds.shimmerTitleText;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerSubtitleText;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerBody;
      ShimmerFrameLayout shimmerBody = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBody == null) {
        break missingId;
      }

      // bodyView uses the shared secondaryText ID, the same one the check-box item binding uses
      // for its subtitle, not a shimmer-prefixed ID.
      id = AppResources.ViewIds.secondaryText;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFooter;
      ShimmerFrameLayout shimmerFooter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFooter == null) {
        break missingId;
      }

      id = AppResources.ViewIds.shimmerFooterText;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      // Last lookup. If only the action button is absent, the seven earlier views are found and
      // discarded, and the message names shimmerActionButton.
      id = AppResources.ViewIds.shimmerActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new ShimmerListBinding2((ConstraintLayout) rootView, contentLayout, shimmerTitle,
          titleView, subtitleView, shimmerBody, bodyView, shimmerFooter, footerView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
