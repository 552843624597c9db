/*
 * Binds a form with a CoordinatorLayout root: a form RelativeLayout, name and phone inputs each
 * with a TextInputLayout, a details layout, a loading view, a submit button and a footer. inflate
 * builds it from AppResources.LayoutIds.textInputForm and passes it to bind. bind searches nine
 * ids in order and takes coordinator from the root itself. It then either builds the binding or
 * throws NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class TextInputFormBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final RelativeLayout formLayout;

  /**
   * The same object as root, filled by a cast in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * nameInput and nameInputLayout are separate lookups by id; bind does not check how the two are
   * nested.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout footerLayout;

  private TextInputFormBinding(@NonNull CoordinatorLayout root,
      @NonNull RelativeLayout formLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull TextInputEditText nameInput, @NonNull TextInputLayout nameInputLayout,
      @NonNull LinearLayout detailsLayout, @NonNull LoadingView loadingView,
      @NonNull TextInputEditText phoneInput, @NonNull TextInputLayout phoneInputLayout,
      @NonNull Button submitButton, @NonNull LinearLayout footerLayout) {
    this.root = root;
    this.formLayout = formLayout;
    this.coordinator = coordinator;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
    this.detailsLayout = detailsLayout;
    this.loadingView = loadingView;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.submitButton = submitButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would return parent instead of the CoordinatorLayout, and bind's cast would
    // then apply to the wrong view, so the root is inflated detached and added by hand.
    View root = inflater.inflate(AppResources.LayoutIds.textInputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Every lookup that fails breaks out with the id of the missing view.
    int id;
    missingId: {
      id = AppResources.ViewIds.formLayout;
      RelativeLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only under the root, so the root is taken by cast.
      // This runs after formLayout was found: a missing formLayout is still reported first, and a
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = AppResources.ViewIds.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.nameInputLayout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.ViewIds.phoneInput;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = AppResources.ViewIds.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The footer is looked up under formFooterLayout, not a footer id shared with other layouts.
      id = AppResources.ViewIds.formFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as coordinator. The two TextInputEditText and two
      // TextInputLayout arguments share types, so their order must follow the constructor's or the
      // fields would swap silently.
      return new TextInputFormBinding((CoordinatorLayout) rootView, formLayout, coordinator,
          nameInput, nameInputLayout, detailsLayout, loadingView, phoneInput, phoneInputLayout,
          submitButton, footerLayout);
    }
    // When this runs, id holds the failed lookup's id; getResourceName itself throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
