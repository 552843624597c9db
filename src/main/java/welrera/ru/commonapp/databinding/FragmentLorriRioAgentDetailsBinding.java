/*
 * Collects the thirteen child views of the fragment_lorririo_agent_details layout together with
 * its LinearLayout root. inflate creates the hierarchy and hands it to bind, which resolves each
 * id once, in declared order, before calling the private constructor. Every field is final and
 * non-null once an instance exists, so callers can use the fields without null checks.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_lorririo_agent_details layout. bind throws rather than build a partial binding.
 */
public final class FragmentLorriRioAgentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputLayout wraps the actual input field, so the typed text is reached through its
   * getEditText(), which can return null, not through this object itself.
   */
  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextInputLayout secretKeyInput;

  /**
   * rowOne to rowFour and blockAgent are held only as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View rowOne;

  @NonNull
  public final View rowThree;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View blockAgent;

  @NonNull
  public final SwitchCompat enabledSwitch;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View rowTwo;

  @NonNull
  public final View rowFour;

  /**
   * Arguments are positional and several share a type, so swapping two TextInputLayout or View
   * arguments, such as rowThree and rowTwo, would still compile but would bind the wrong views.
   */
  private FragmentLorriRioAgentDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout nameInput, @NonNull TextInputLayout emailInput, @NonNull TextInputLayout phoneInput, @NonNull TextInputLayout passwordInput, @NonNull TextInputLayout secretKeyInput, @NonNull View rowOne, @NonNull View rowThree, @NonNull Toolbar toolbar, @NonNull View blockAgent, @NonNull SwitchCompat enabledSwitch, @NonNull Button saveButton, @NonNull View rowTwo, @NonNull View rowFour) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.passwordInput = passwordInput;
    this.secretKeyInput = secretKeyInput;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.toolbar = toolbar;
    this.blockAgent = blockAgent;
    this.enabledSwitch = enabledSwitch;
    this.saveButton = saveButton;
    this.rowTwo = rowTwo;
    this.rowFour = rowFour;
  }

  /**
   * Returns the LinearLayout that bind received; the covariant return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLorriRioAgentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLorriRioAgentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so LayoutInflater returns the layout's own root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_lorririo_agent_details, parent, false);
    // A true flag with a null parent fails here with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLorriRioAgentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id;
    // control cannot fall off the end of the block because it ends in a return.
    missingId: {
      id = R.id.nameInput;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.secretKeyInput;
      TextInputLayout secretKeyInput = ViewBindings.findChildViewById(rootView, id);
      if (secretKeyInput == null) {
        break missingId;
      }

      id = R.id.rowOne;
      View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.rowThree;
      View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.blockAgent;
      View blockAgent = ViewBindings.findChildViewById(rootView, id);
      if (blockAgent == null) {
        break missingId;
      }

      id = R.id.enabledSwitch;
      SwitchCompat enabledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.rowTwo;
      View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.rowFour;
      View rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; if rootView is not a LinearLayout, the cast throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentLorriRioAgentDetailsBinding((LinearLayout) rootView, nameInput, emailInput, phoneInput, passwordInput, secretKeyInput, rowOne, rowThree, toolbar, blockAgent, enabledSwitch, saveButton, rowTwo, rowFour);
    }
    // Converts the int id to its full resource name so the message names the view, for example one
    // ending in ":id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
