/*
 * Gives typed access to a form layout inside a ConstraintLayout root: a loading indicator, a text
 * input with its Material wrapper layout, a submit button and a toolbar. The two inflate overloads
 * create the layout and pass its root to bind, which can also wrap a view inflated elsewhere. bind
 * resolves the five children in order. It throws a NullPointerException with the resource name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.AppResources;
import welrera.ru.commonapp.ui.loading.LoadingView;

/** Binding для формы с полем ввода и индикатором загрузки. */
public final class LoadingFormBinding2 implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LoadingView loadingView;
  /**
   * The edit text and its TextInputLayout are found by separate lookups; bind does not check that
   * one is nested inside the other.
   */
  @NonNull public final TextInputEditText inputField;
  @NonNull public final TextInputLayout inputLayout;
  @NonNull public final Button submitButton;
  @NonNull public final Toolbar toolbar;

  private LoadingFormBinding2(@NonNull ConstraintLayout rootView, @NonNull LoadingView loadingView,
      @NonNull TextInputEditText inputField, @NonNull TextInputLayout inputLayout,
      @NonNull Button submitButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @NonNull public static LoadingFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull public static LoadingFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView below, which needs a non-null
    // parent when attachToParent is true. Either way bind receives the inflated root, not the
    // parent.
    final View root = inflater.inflate(AppResources.LayoutIds.loading_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the ID being looked up. A missing submit_button, for example, leaves id at
   * submit_button, so the message names it.
   */
  @NonNull public static LoadingFormBinding2 bind(@NonNull View view) {
    int id;
    missingId: {
    id = AppResources.ViewIds.loading_view;
    final LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
    if (loadingView == null) {
      break missingId;
    }

    id = AppResources.ViewIds.input_field;
    final TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(view, id);
    if (inputField == null) {
      break missingId;
    }

    id = AppResources.ViewIds.input_layout;
    final TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
    if (inputLayout == null) {
      break missingId;
    }

    id = AppResources.ViewIds.submit_button;
    final Button submitButton = (Button) ViewBindings.findChildViewById(view, id);
    if (submitButton == null) {
      break missingId;
    }

    id = AppResources.ViewIds.toolbar;
    final Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
    if (toolbar == null) {
      break missingId;
    }

    return new LoadingFormBinding2((ConstraintLayout) view, loadingView, inputField, inputLayout, submitButton, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  @NonNull public ConstraintLayout getRoot() {
    return rootView;
  }
}
