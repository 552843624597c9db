/*
 * Gives typed, final access to the ten required child views of an inflated fragment_send_email
 * tree, with the top-level FrameLayout held privately and exposed through getRoot. inflate builds
 * the tree and always ends in bind. bind searches for each child ID in turn, remembering the
 * current ID, and builds the binding only when all ten are present. If a view is missing, the
 * remembered ID becomes the resource name in the thrown message. A binding never outlives or
 * switches the tree it was created from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_send_email layout: the e-mail, phone and message fields of the
 * send-by-e-mail sheet. bind throws rather than build a partial binding.
 */
public final class FragmentSendEmailBinding implements ViewBinding {
  /**
   * Private; getRoot narrows the ViewBinding return type to FrameLayout, so callers get the
   * concrete type without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Each TextInputLayout and TextInputEditText is looked up and checked on its own, so a layout
   * containing only one of the pair still fails in bind.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailTextInputEditText;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText messageInputEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar loader;

  /**
   * Reachable only from bind, after all ten lookups have returned non-null views.
   */
  private FragmentSendEmailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonsLayout, @NonNull TextView messageText, @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailTextInputEditText, @NonNull TextInputLayout confirmLayout, @NonNull TextInputEditText confirmInput, @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText messageInputEditText, @NonNull Button submitButton, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.messageText = messageText;
    this.emailLayout = emailLayout;
    this.emailTextInputEditText = emailTextInputEditText;
    this.confirmLayout = confirmLayout;
    this.confirmInput = confirmInput;
    this.passwordLayout = passwordLayout;
    this.messageInputEditText = messageInputEditText;
    this.submitButton = submitButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Forwarding it would make inflate return
    // parent rather than the FrameLayout root that bind and the cast below need.
    View root = inflater.inflate(R.layout.fragment_send_email, parent, false);
    // Needs a non-null parent when true; with a null parent, addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendEmailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the throw it still holds the ID that failed.
    int id;
    // A break from any check below jumps to the error path just after this block.
    missingId: {
      // The checks are ordered: with both messageText and loader missing, the exception names
      // messageText, because the scan stops at the first gap.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailTextInputEditText;
      TextInputEditText emailTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInputEditText == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      TextInputLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.confirmInput;
      TextInputEditText confirmInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.messageInputEditText;
      TextInputEditText messageInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageInputEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root passed to bind is not a FrameLayout,
      // even when all ten children were found.
      return new FragmentSendEmailBinding((FrameLayout) rootView, buttonsLayout, messageText, emailLayout, emailTextInputEditText, confirmLayout, confirmInput, passwordLayout, messageInputEditText, submitButton, loader);
    }
    // getResourceName yields a name such as package:id/submitButton for the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind fails loudly on the first missing view instead of returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
