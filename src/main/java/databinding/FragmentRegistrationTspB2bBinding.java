/*
 * Collects the ten named views of fragment_registration_tsp_b2b, among them a blocking progress
 * bar, a text input, button and status containers, a bank account list and selector, a hint and a
 * toolbar. inflate builds the tree, attaches it to a parent if asked, and hands it to bind. bind
 * resolves the ten ids one by one against the root in declaration order and stops at the first
 * miss. Only when all ten are found does it construct the binding, with the root cast to
 * LinearLayout; the binding holds references and no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the fragment_registration_tsp_b2b layout. bind throws rather than build a partial binding.
 */
public final class FragmentRegistrationTspB2bBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar blockingProgress;

  @NonNull
  public final TextInputLayout productCategory;

  @NonNull
  public final FrameLayout nextStepButtonContainer;

  /**
   * Kept as a plain View; bind checks only that a view with this id exists, not its type.
   */
  @NonNull
  public final View sbpSymbol;

  @NonNull
  public final FrameLayout finalStatusContainer;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final RecyclerView bankAccountRecycler;

  /**
   * A view type from a separate package, found by its id like the platform widgets.
   */
  @NonNull
  public final BankAccountSelectorView accountSelector;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentRegistrationTspB2bBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar blockingProgress, @NonNull TextInputLayout productCategory, @NonNull FrameLayout nextStepButtonContainer, @NonNull View sbpSymbol, @NonNull FrameLayout finalStatusContainer, @NonNull Button nextStepButton, @NonNull RecyclerView bankAccountRecycler, @NonNull BankAccountSelectorView accountSelector, @NonNull TextView hintText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.blockingProgress = blockingProgress;
    this.productCategory = productCategory;
    this.nextStepButtonContainer = nextStepButtonContainer;
    this.sbpSymbol = sbpSymbol;
    this.finalStatusContainer = finalStatusContainer;
    this.nextStepButton = nextStepButton;
    this.bankAccountRecycler = bankAccountRecycler;
    this.accountSelector = accountSelector;
    this.hintText = hintText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationTspB2bBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller must place getRoot into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationTspB2bBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params and leaves
    // attaching to the step below. That step calls addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_registration_tsp_b2b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationTspB2bBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break carries the failing id out. For example,
    // if hintText is absent, eight lookups succeed, id becomes R.id.hintText, and toolbar is never
    // searched.
    missingId: {
      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.productCategory;
      TextInputLayout productCategory = ViewBindings.findChildViewById(rootView, id);
      if (productCategory == null) {
        break missingId;
      }

      id = R.id.nextStepButtonContainer;
      FrameLayout nextStepButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButtonContainer == null) {
        break missingId;
      }

      id = R.id.sbpSymbol;
      View sbpSymbol = ViewBindings.findChildViewById(rootView, id);
      if (sbpSymbol == null) {
        break missingId;
      }

      id = R.id.finalStatusContainer;
      FrameLayout finalStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalStatusContainer == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.bankAccountRecycler;
      RecyclerView bankAccountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRecycler == null) {
        break missingId;
      }

      id = R.id.accountSelector;
      BankAccountSelectorView accountSelector = ViewBindings.findChildViewById(rootView, id);
      if (accountSelector == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order because several arguments
      // share a type; the two FrameLayouts here are told apart only by position.
      return new FragmentRegistrationTspB2bBinding((LinearLayout) rootView, blockingProgress, productCategory, nextStepButtonContainer, sbpSymbol, finalStatusContainer, nextStepButton, bankAccountRecycler, accountSelector, hintText, toolbar);
    }
    // getResourceName gives the package-qualified name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
