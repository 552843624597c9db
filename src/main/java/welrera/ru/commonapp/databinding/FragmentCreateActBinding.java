/*
 * Maps the fragment_create_act layout to twenty typed child views plus its root, so callers use
 * fields instead of id lookups. Either inflate overload builds the tree and passes it to bind.
 * Bind looks up each id below the root in declaration order and throws on the first one absent;
 * otherwise it calls the private constructor, which only stores the references. Each binding
 * refers to one inflated tree and shares no state with others.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.payments.common_payments.views.PaymentInputView;
import welrera.ru.payments.common_payments.views.bankAccountSelector.BankAccountSelectorView;

/**
 * Holds the views of the fragment_create_act layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreateActBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view given to bind, cast to LinearLayout, not found
   * by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView feeRecycler;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar blockingProgress;

  /**
   * PaymentInputView and BankAccountSelectorView come from the welrera.ru.payments packages; bind
   * checks only that a view of that class exists under each id.
   */
  @NonNull
  public final PaymentInputView paymentInput;

  @NonNull
  public final TextView dateActDisplay;

  @NonNull
  public final PaymentInputView purposeInput;

  @NonNull
  public final PaymentInputView payerInput;

  @NonNull
  public final PaymentInputView receiverInput;

  @NonNull
  public final BankAccountSelectorView bankAccountSelector;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView commentInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so only bind constructs it, and only after all twenty lookups returned non-null.
   * Arguments are positional with several of the same type (four PaymentInputView, many TextView),
   * so swapped arguments in bind would compile and silently mix up fields.
   */
  private FragmentCreateActBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRecycler, @NonNull RecyclerView feeRecycler, @NonNull LinearLayout headerLayout, @NonNull ProgressBar blockingProgress, @NonNull PaymentInputView paymentInput, @NonNull TextView dateActDisplay, @NonNull PaymentInputView purposeInput, @NonNull PaymentInputView payerInput, @NonNull PaymentInputView receiverInput, @NonNull BankAccountSelectorView bankAccountSelector, @NonNull Button submitButton, @NonNull TextView commentInput, @NonNull TextView hintText, @NonNull TextView balanceText, @NonNull TextView errorText, @NonNull LinearLayout footerLayout, @NonNull TextView footerText, @NonNull Toolbar toolbar, @NonNull ImageView iconImage, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.listRecycler = listRecycler;
    this.feeRecycler = feeRecycler;
    this.headerLayout = headerLayout;
    this.blockingProgress = blockingProgress;
    this.paymentInput = paymentInput;
    this.dateActDisplay = dateActDisplay;
    this.purposeInput = purposeInput;
    this.payerInput = payerInput;
    this.receiverInput = receiverInput;
    this.bankAccountSelector = bankAccountSelector;
    this.submitButton = submitButton;
    this.commentInput = commentInput;
    this.hintText = hintText;
    this.balanceText = balanceText;
    this.errorText = errorText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.scrollView = scrollView;
  }

  /**
   * Returns the object passed to bind, so for an inflated binding it is the layout's top view,
   * never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching; the root then has no container-derived LayoutParams, and
   * the caller must place getRoot() in the view hierarchy.
   */
  @NonNull
  public static FragmentCreateActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams only, because inflate is told not to attach; attaching is
   * done by addView so the returned view stays the layout's root. A null parent with
   * attachToParent true reaches addView on null.
   */
  @NonNull
  public static FragmentCreateActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so a missing id throws while the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere too, as long as its root is a LinearLayout and all twenty ids
   * exist below it with matching classes.
   */
  @NonNull
  public static FragmentCreateActBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw after the block can name the view that
    // was missing.
    int id;
    // Each failed null check breaks to the shared throw; lookups stop at the first miss, so if
    // listRecycler and scrollView are both absent only listRecycler is reported.
    missingId: {
      id = R.id.listRecycler;
      // The generic result is cast to the variable's type, so a view of another class under this
      // id throws ClassCastException rather than reaching the null check.
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.feeRecycler;
      RecyclerView feeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (feeRecycler == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.blockingProgress;
      ProgressBar blockingProgress = ViewBindings.findChildViewById(rootView, id);
      if (blockingProgress == null) {
        break missingId;
      }

      id = R.id.paymentInput;
      PaymentInputView paymentInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentInput == null) {
        break missingId;
      }

      id = R.id.dateActDisplay;
      TextView dateActDisplay = ViewBindings.findChildViewById(rootView, id);
      if (dateActDisplay == null) {
        break missingId;
      }

      id = R.id.purposeInput;
      PaymentInputView purposeInput = ViewBindings.findChildViewById(rootView, id);
      if (purposeInput == null) {
        break missingId;
      }

      id = R.id.payerInput;
      PaymentInputView payerInput = ViewBindings.findChildViewById(rootView, id);
      if (payerInput == null) {
        break missingId;
      }

      id = R.id.receiverInput;
      PaymentInputView receiverInput = ViewBindings.findChildViewById(rootView, id);
      if (receiverInput == null) {
        break missingId;
      }

      id = R.id.bankAccountSelector;
      BankAccountSelectorView bankAccountSelector = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSelector == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.commentInput;
      TextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root cast happens last, so a
      // non-LinearLayout root fails only once all child ids were found.
      return new FragmentCreateActBinding((LinearLayout) rootView, listRecycler, feeRecycler, headerLayout, blockingProgress, paymentInput, dateActDisplay, purposeInput, payerInput, receiverInput, bankAccountSelector, submitButton, commentInput, hintText, balanceText, errorText, footerLayout, footerText, toolbar, iconImage, scrollView);
    }
    // id still holds the failed lookup, and getResourceName expands it to the package:type/entry
    // name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
