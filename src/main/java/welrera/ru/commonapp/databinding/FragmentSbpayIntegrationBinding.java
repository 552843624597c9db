/*
 * Binds the fragment_sbpay_integration layout: a LinearLayout root plus a toolbar, two buttons, an
 * AccountSelectorView, a progress bar and two text views. inflate creates the tree from the layout
 * resource and delegates to bind. bind resolves each id in order and calls the private constructor
 * only when all seven are present; otherwise it throws with the name of the first absent id.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;

/**
 * Holds the views of the fragment_sbpay_integration layout. bind throws rather than build a partial binding.
 */
public final class FragmentSbpayIntegrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final AccountSelectorView accountSelector;

  @NonNull
  public final ProgressBar progressContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  /**
   * Private: bind is the only caller, so every instance has passed its null checks.
   */
  private FragmentSbpayIntegrationBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull Button secondaryButton, @NonNull Button primaryButton, @NonNull AccountSelectorView accountSelector, @NonNull ProgressBar progressContainer, @NonNull TextView subtitleText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.accountSelector = accountSelector;
    this.progressContainer = progressContainer;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentSbpayIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSbpayIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root instead of parent; the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_sbpay_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById returns an unchecked generic, so a view with a matching id but
   * another class is not null. It fails at the assignment with ClassCastException and bypasses the
   * missing-id message.
   */
  @NonNull
  public static FragmentSbpayIntegrationBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still set to the lookup that came back null.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      AccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ProgressBar progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new FragmentSbpayIntegrationBinding((LinearLayout) rootView, toolbar, secondaryButton, primaryButton, accountSelector, progressContainer, subtitleText, labelText);
    }
    // Example: with toolbar found but secondaryButton absent, id is R.id.secondaryButton and the
    // message ends with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
