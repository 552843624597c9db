/*
 * Wraps an inflated inner layout and exposes eleven of its children: six typed as plain View and
 * five as ConstraintLayout. The inflate overloads create the tree and pass its root to bind. bind
 * checks rootView for null, then resolves the children by id in declaration order and stops at the
 * first one not found. Only a complete set of children produces an instance, and the fields never
 * change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the inner layout: the account action buttons of the header. bind throws
 * rather than build a partial binding.
 */
public final class InnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the next five fields are typed as plain View, so callers can set listeners or
   * visibility but need a cast for anything widget-specific.
   */
  @NonNull
  public final View depositCloseView;

  @NonNull
  public final View depositInfoView;

  @NonNull
  public final View statementView;

  @NonNull
  public final View paymentView;

  @NonNull
  public final View requisitesView;

  @NonNull
  public final View refillView;

  /**
   * This and the next four are ConstraintLayout; a view with one of these ids but another type
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final ConstraintLayout cashInAtmView;

  @NonNull
  public final ConstraintLayout telephonePaymentView;

  @NonNull
  public final ConstraintLayout abroadPaymentView;

  @NonNull
  public final ConstraintLayout betweenAccountView;

  @NonNull
  public final ConstraintLayout pelneTroView;

  private InnerBinding(@NonNull LinearLayout rootView, @NonNull View depositCloseView, @NonNull View depositInfoView, @NonNull View statementView, @NonNull View paymentView, @NonNull View requisitesView, @NonNull View refillView, @NonNull ConstraintLayout cashInAtmView, @NonNull ConstraintLayout telephonePaymentView, @NonNull ConstraintLayout abroadPaymentView, @NonNull ConstraintLayout betweenAccountView, @NonNull ConstraintLayout pelneTroView) {
    this.rootView = rootView;
    this.depositCloseView = depositCloseView;
    this.depositInfoView = depositInfoView;
    this.statementView = statementView;
    this.paymentView = paymentView;
    this.requisitesView = requisitesView;
    this.refillView = refillView;
    this.cashInAtmView = cashInAtmView;
    this.telephonePaymentView = telephonePaymentView;
    this.abroadPaymentView = abroadPaymentView;
    this.betweenAccountView = betweenAccountView;
    this.pelneTroView = pelneTroView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InnerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InnerBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name before any lookup touches rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Updated before every lookup so that, after a break, it identifies exactly the id that was
    // not found.
    int id;
    missingId: {
      id = R.id.depositCloseView;
      View depositCloseView = ViewBindings.findChildViewById(rootView, id);
      if (depositCloseView == null) {
        break missingId;
      }

      id = R.id.depositInfoView;
      View depositInfoView = ViewBindings.findChildViewById(rootView, id);
      if (depositInfoView == null) {
        break missingId;
      }

      id = R.id.statementView;
      View statementView = ViewBindings.findChildViewById(rootView, id);
      if (statementView == null) {
        break missingId;
      }

      id = R.id.paymentView;
      View paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.requisitesView;
      View requisitesView = ViewBindings.findChildViewById(rootView, id);
      if (requisitesView == null) {
        break missingId;
      }

      id = R.id.refillView;
      View refillView = ViewBindings.findChildViewById(rootView, id);
      if (refillView == null) {
        break missingId;
      }

      id = R.id.cashInAtmView;
      ConstraintLayout cashInAtmView = ViewBindings.findChildViewById(rootView, id);
      if (cashInAtmView == null) {
        break missingId;
      }

      id = R.id.telephonePaymentView;
      ConstraintLayout telephonePaymentView = ViewBindings.findChildViewById(rootView, id);
      if (telephonePaymentView == null) {
        break missingId;
      }

      id = R.id.abroadPaymentView;
      ConstraintLayout abroadPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (abroadPaymentView == null) {
        break missingId;
      }

      id = R.id.betweenAccountView;
      ConstraintLayout betweenAccountView = ViewBindings.findChildViewById(rootView, id);
      if (betweenAccountView == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all eleven ids were found. If, for example,
      // only pelneTroView is missing, ten lookups succeed and the exception names
      // R.id.pelneTroView.
      id = R.id.pelneTroView;
      ConstraintLayout pelneTroView = ViewBindings.findChildViewById(rootView, id);
      if (pelneTroView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new InnerBinding((LinearLayout) rootView, depositCloseView, depositInfoView, statementView, paymentView, requisitesView, refillView, cashInAtmView, telephonePaymentView, abroadPaymentView, betweenAccountView, pelneTroView);
    }
    // The thrown message carries the full resource name of the missing id, in package, type and
    // entry form, rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
