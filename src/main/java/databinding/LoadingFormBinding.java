/*
 * Gives typed access to the loading_form_4 tree: a LinearLayout root plus twelve children,
 * including two EditTexts, a ProgressBar, a TextInputLayout, a Toolbar, two buttons and two
 * FrameLayouts. Both inflate calls create the tree and defer to bind, which can also be applied to
 * a view that was already inflated. bind looks up the twelve IDs in field order and stops at the
 * first absent one. The binding exists only when every view is present, which is why all fields
 * can be non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the loading_form_4 layout. bind throws rather than build a partial binding.
 */
public final class LoadingFormBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText emailTextInputEditText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout childContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneEditText;

  private LoadingFormBinding(@NonNull LinearLayout rootView, @NonNull EditText emailTextInputEditText, @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull ProgressBar loader, @NonNull LinearLayout contentLayout, @NonNull TextInputLayout inputLayout, @NonNull Button actionButton, @NonNull FrameLayout mainContainer, @NonNull FrameLayout childContainer, @NonNull Toolbar toolbar, @NonNull Button submitButton, @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.emailTextInputEditText = emailTextInputEditText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.loader = loader;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.actionButton = actionButton;
    this.mainContainer = mainContainer;
    this.childContainer = childContainer;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout params
    // from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the form's own root; if it were true, inflate
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.loading_form_4, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps the attach step while bind still receives the inflated root;
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the first missing view. For
    // example, if loader and toolbar are both absent, the message reports loader, the fourth
    // lookup, not toolbar, the tenth.
    int id;
    missingId: {
      id = R.id.emailTextInputEditText;
      EditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // TextInputLayout comes from the Material library; the view under this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.childContainer;
      FrameLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two views of the same
      // type, such as actionButton and submitButton, would still compile and would bind the wrong
      // buttons.
      return new LoadingFormBinding((LinearLayout) rootView, emailTextInputEditText, subtitleText, titleText, loader, contentLayout, inputLayout, actionButton, mainContainer, childContainer, toolbar, submitButton, phoneEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
