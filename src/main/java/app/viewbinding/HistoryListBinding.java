/*
 * Holds typed references to the eleven views of a screen built under a ConstraintLayout root: a
 * toolbar, a search field with its layout, a RecyclerView, progress and empty-state views, title,
 * subtitle and icon, and a footer. The static bind method is the only way to build an instance. It
 * looks each view up by ID in a fixed order and hands the results to the private constructor, so a
 * returned binding never has a null field.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ids.ViewIds;

public final class HistoryListBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns the view passed to
   * bind after its cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments, because every null check already happened in bind; keeping it
   * private keeps that order.
   */
  private HistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView emptyText, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ImageView iconView, @NonNull TextView subtitleText,
      @NonNull LinearLayout footerLayout, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.searchInput = searchInput;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, letting the code after the block name that view.
    int id;
    // Each lookup breaks out of this block on null, so reaching the return means all eleven views
    // were found. The order decides which ID is reported when several are missing: if emptyText
    // and toolbar are both absent, only emptyText's ID appears in the message.
    missingId: {
      id = ViewIds.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The field and ID names differ from here on: recyclerView, titleText and iconView are read
      // from historyRecyclerView, historyTitleText and historyIconView.
      id = ViewIds.historyRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.historyTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.historyIconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ViewIds.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every child was found.
      return new HistoryListBinding((ConstraintLayout) rootView, contentContainer, progressBar,
          emptyText, recyclerView, titleText, iconView, subtitleText, footerLayout, searchInput,
          searchLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
