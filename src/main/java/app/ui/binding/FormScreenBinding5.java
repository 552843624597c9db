/*
 * Binds a form screen rooted at a CoordinatorLayout: email, password and confirmation inputs with
 * their TextInputLayout wrappers, a submit button, a message line, several container layouts and a
 * LoadingView. inflate creates the layout detached and passes it to bind. bind resolves thirteen
 * children by id in a fixed order and returns one instance holding them all. contentLayout is not
 * looked up but is the root itself, so it and getRoot() return the same view. Any missing child
 * stops binding and raises an exception naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resources.ResIdsPrimary;
import app.resources.ResourceIds;
import welrera.ru.commonapp.ui.loading.LoadingView;

public final class FormScreenBinding5 implements ViewBinding {
  /**
   * Same object as contentLayout; kept private and exposed through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final Button submitButton;

  private FormScreenBinding5(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout actionsLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull CoordinatorLayout contentLayout, @NonNull TextInputEditText confirmInput,
      @NonNull TextInputLayout confirmLayout, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull LinearLayout footerLayout,
      @NonNull LoadingView loadingView, @NonNull TextView messageText,
      @NonNull RelativeLayout overlayLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.actionsLayout = actionsLayout;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.confirmInput = confirmInput;
    this.confirmLayout = confirmLayout;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.footerLayout = footerLayout;
    this.loadingView = loadingView;
    this.messageText = messageText;
    this.overlayLayout = overlayLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes straight from a library R class instead of ResIdsPrimary. The parent is
    // given only for layout params; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(welrera.ru.commonapp.R.layout.form_screen_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding5 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it still holds the id that failed; if
    // overlay through emailLayout resolve but passwordInput is absent, the thrown message names
    // formPasswordInput's resource.
    missingId: {
      id = ResourceIds.formOverlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the root cannot be found by id. It is
      // cast directly, and a root that is not a CoordinatorLayout throws ClassCastException here,
      // before the remaining lookups run.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = ResourceIds.formConfirmInput;
      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = ResourceIds.formConfirmLayout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = ResourceIds.formActionsLayout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      // The assignment fixes the generic result type, so a view with this id but of another class
      // fails with ClassCastException rather than breaking to the missing-id message.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.formEmailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.formEmailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.formPasswordInput;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = ResourceIds.formPasswordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = ResourceIds.formButtonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = ResourceIds.formSubmitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.formMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.formFooterLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which differs from the lookup order;
      // swapping two of the same type, such as the three TextInputEditText values, would still
      // compile.
      return new FormScreenBinding5((CoordinatorLayout) rootView, actionsLayout, buttonsLayout,
          contentLayout, confirmInput, confirmLayout, emailInput, emailLayout, footerLayout,
          loadingView, messageText, overlayLayout, passwordInput, passwordLayout, submitButton);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
