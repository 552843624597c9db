/*
 * Builds a typed holder for the views of an account form by looking each one up by resource id
 * under a given root view. The static bind method is the only way to create an instance. It
 * searches the root for each required child in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that carries that id's resource name. When every lookup
 * succeeds, it passes all the views to the private constructor. The root must itself be a
 * ConstraintLayout; it is exposed both through getRoot and as formLayout, and no field changes
 * after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import welrera.ru.commonapp.ui.loading.LoadingView;

import resources.ViewIds;

/**
 * Callers read these final fields instead of repeating id lookups; each one is assigned exactly
 * once, in the constructor, from the views bind found.
 */
public final class AccountFormBinding implements ViewBinding {
  /**
   * Same object as formLayout: bind passes the cast root for both, so changing one reference's
   * view changes what the other sees.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout eighthInputLayout;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText seventhInput;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout seventhInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputEditText eighthInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  @NonNull
  public final ConstraintLayout formLayout;

  /**
   * Parameters are positional and many share a type, so swapping two TextInputEditText or two
   * TextInputLayout arguments still compiles but wires a field to the wrong view; keep this order
   * in step with the call at the end of bind.
   */
  private AccountFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout eighthInputLayout,
      @NonNull TextInputEditText secondInput, @NonNull TextInputEditText fifthInput,
      @NonNull TextInputEditText seventhInput, @NonNull View dividerView,
      @NonNull TextInputLayout sixthInputLayout, @NonNull TextInputEditText firstInput,
      @NonNull TextInputLayout seventhInputLayout, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout fifthInputLayout,
      @NonNull TextInputEditText eighthInput, @NonNull TextInputEditText fourthInput,
      @NonNull Toolbar toolbar, @NonNull TextInputLayout firstInputLayout,
      @NonNull LoadingView loadingView, @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull ConstraintLayout formLayout) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.scrollView = scrollView;
    this.eighthInputLayout = eighthInputLayout;
    this.secondInput = secondInput;
    this.fifthInput = fifthInput;
    this.seventhInput = seventhInput;
    this.dividerView = dividerView;
    this.sixthInputLayout = sixthInputLayout;
    this.firstInput = firstInput;
    this.seventhInputLayout = seventhInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.sixthInput = sixthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.eighthInput = eighthInput;
    this.fourthInput = fourthInput;
    this.toolbar = toolbar;
    this.firstInputLayout = firstInputLayout;
    this.loadingView = loadingView;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdInput = thirdInput;
    this.fourthInputLayout = fourthInputLayout;
    this.formLayout = formLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast; it returns
   * the view that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Succeeds only if the root holds every required id with a view of the declared type; otherwise
   * it throws instead of returning a partial binding.
   */
  @NonNull
  public static AccountFormBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found,
    // which the error message needs.
    int id;
    // Any break out of this labeled block skips the return and falls through to the single error
    // path below, so each check needs only one line to fail.
    missingId: {
      id = ViewIds.dividerView;
      // The generic return is assigned to a typed local, so a view that has this id but is of
      // another type fails with ClassCastException here rather than returning null.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is used as formLayout directly instead of being found as a child; this cast
      // throws ClassCastException if the root is not a ConstraintLayout, and it runs only after
      // dividerView has been found.
      ConstraintLayout formLayout = (ConstraintLayout) rootView;

      // Lookups run in this order and the first failure wins: if both thirdInput and toolbar are
      // absent, id stops at ViewIds.thirdInput and only that name is reported.
      id = ViewIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = ViewIds.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = ViewIds.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.sixthInput;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = ViewIds.sixthInputLayout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.seventhInput;
      TextInputEditText seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = ViewIds.seventhInputLayout;
      TextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhInputLayout == null) {
        break missingId;
      }

      id = ViewIds.eighthInput;
      TextInputEditText eighthInput = ViewBindings.findChildViewById(rootView, id);
      if (eighthInput == null) {
        break missingId;
      }

      id = ViewIds.eighthInputLayout;
      TextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthInputLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as formLayout, so getRoot and formLayout
      // return one view.
      return new AccountFormBinding((ConstraintLayout) rootView, submitButton, scrollView,
          eighthInputLayout, secondInput, fifthInput, seventhInput, dividerView, sixthInputLayout,
          firstInput, seventhInputLayout, secondInputLayout, sixthInput, fifthInputLayout,
          eighthInput, fourthInput, toolbar, firstInputLayout, loadingView, thirdInputLayout,
          thirdInput, fourthInputLayout, formLayout);
    }
    // Reached only after a break; getResourceName turns the numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required id fail at bind time rather than later on
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
