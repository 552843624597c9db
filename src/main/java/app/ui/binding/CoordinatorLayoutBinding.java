/*
 * Wraps an inflated tree whose root is a CoordinatorLayout and gives typed, non-null access to
 * that root and twelve child views. inflate builds the tree from a layout resource and passes it
 * to bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. Once
 * built, the binding holds references only: every field is final and points into the tree given to
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.LayoutIds;
import resources.ViewIds;

public final class CoordinatorLayoutBinding implements ViewBinding {
  /**
   * Root of the tree as passed to bind, returned by getRoot; the same object is stored again in
   * coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it is always the same
   * object as root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final AppCompatImageView firstAppCompatImageView;

  @NonNull
  public final AppCompatImageView secondAppCompatImageView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument.
   */
  private CoordinatorLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView firstImageView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout thirdLinearLayout, @NonNull FrameLayout firstFrameLayout,
      @NonNull FrameLayout secondFrameLayout,
      @NonNull AppCompatImageView firstAppCompatImageView,
      @NonNull AppCompatImageView secondAppCompatImageView, @NonNull Button actionButton,
      @NonNull LinearLayout bottomLinearLayout) {
    this.root = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.relativeLayout = relativeLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdLinearLayout = thirdLinearLayout;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.firstAppCompatImageView = firstAppCompatImageView;
    this.secondAppCompatImageView = secondAppCompatImageView;
    this.actionButton = actionButton;
    this.bottomLinearLayout = bottomLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false so the inflater uses parent only to build layout
   * parameters, then adds the view by hand when asked; either way the returned binding wraps the
   * new root.
   */
  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.coordinatorLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind walks the freshly inflated tree, so a layout resource lacking any required id fails
    // here with the exception thrown by bind.
    return bind(root);
  }

  /**
   * Resolves each child with ViewBindings.findChildViewById, which searches below rootView and
   * returns null when nothing matches. Each step writes the id it is about to try into id before
   * the lookup, so when a null breaks out of the labelled block, id still names the missing view.
   * A match of the wrong type fails with ClassCastException at the assignment, where the generic
   * result is cast.
   */
  @NonNull
  public static CoordinatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.firstLinearLayout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLinearLayout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // This cast runs between lookups, so a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the three layouts were found and before the remaining ids
      // are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = ViewIds.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = ViewIds.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ViewIds.thirdLinearLayout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.firstFrameLayout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.secondFrameLayout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = ViewIds.firstAppCompatImageView;
      AppCompatImageView firstAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstAppCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.secondAppCompatImageView;
      AppCompatImageView secondAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondAppCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.bottomLinearLayout;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      return new CoordinatorLayoutBinding((CoordinatorLayout) rootView, firstLinearLayout,
          secondLinearLayout, relativeLayout, coordinatorLayout, firstImageView, secondImageView,
          thirdLinearLayout, firstFrameLayout, secondFrameLayout, firstAppCompatImageView,
          secondAppCompatImageView, actionButton, bottomLinearLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name. Example: if the three layouts and the first image view are found
    // but the second image view is not, id holds ViewIds.secondImageView and the message is
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
