/*
 * Binds one transaction_row view tree and exposes its root LinearLayout and thirteen child views:
 * ten TextViews, a FrameLayout and two ImageViews. Both inflate overloads delegate to bind. bind
 * resolves the children in the same order as the fields are declared and stops at the first id
 * that is not found, throwing with that id's resource name. The constructor is private and only
 * bind calls it, so every public field of a returned binding refers to a real view of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the transaction_row layout: one row of the operations list. bind throws rather
 * than build a partial binding.
 */
public final class TransactionRowBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it with the narrower LinearLayout type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView purposeView;

  @NonNull
  public final TextView summView;

  @NonNull
  public final TextView obdatorNameView;

  @NonNull
  public final TextView commissionView;

  @NonNull
  public final TextView cashBackView;

  @NonNull
  public final TextView statusView;

  /**
   * Held as a FrameLayout, so the view under this id must be a FrameLayout or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout childIconView;

  @NonNull
  public final ImageView riskyView;

  @NonNull
  public final ImageView sbpImageView;

  @NonNull
  public final TextView recipientBankTextView;

  @NonNull
  public final TextView recipientBankBICTextView;

  @NonNull
  public final TextView actView;

  private TransactionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView dateView, @NonNull TextView purposeView, @NonNull TextView summView, @NonNull TextView obdatorNameView, @NonNull TextView commissionView, @NonNull TextView cashBackView, @NonNull TextView statusView, @NonNull FrameLayout childIconView, @NonNull ImageView riskyView, @NonNull ImageView sbpImageView, @NonNull TextView recipientBankTextView, @NonNull TextView recipientBankBICTextView, @NonNull TextView actView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.purposeView = purposeView;
    this.summView = summView;
    this.obdatorNameView = obdatorNameView;
    this.commissionView = commissionView;
    this.cashBackView = cashBackView;
    this.statusView = statusView;
    this.childIconView = childIconView;
    this.riskyView = riskyView;
    this.sbpImageView = sbpImageView;
    this.recipientBankTextView = recipientBankTextView;
    this.recipientBankBICTextView = recipientBankBICTextView;
    this.actView = actView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Rows built this way have no parent to size against; inflating through the three-argument
    // form with the list's container gives the root LayoutParams from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.transaction_row, parent, false);
    // When true, parent must be non-null, and the returned root is then already its child, so it
    // must not be added again.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, whenever the block breaks, it names the lookup
    // that just returned null.
    missingId: {
      id = R.id.dateView;
      // findChildViewById searches below rootView, not rootView itself, so an id set on the root
      // does not satisfy this lookup.
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.purposeView;
      TextView purposeView = ViewBindings.findChildViewById(rootView, id);
      if (purposeView == null) {
        break missingId;
      }

      id = R.id.summView;
      TextView summView = ViewBindings.findChildViewById(rootView, id);
      if (summView == null) {
        break missingId;
      }

      id = R.id.obdatorNameView;
      TextView obdatorNameView = ViewBindings.findChildViewById(rootView, id);
      if (obdatorNameView == null) {
        break missingId;
      }

      id = R.id.commissionView;
      TextView commissionView = ViewBindings.findChildViewById(rootView, id);
      if (commissionView == null) {
        break missingId;
      }

      id = R.id.cashBackView;
      TextView cashBackView = ViewBindings.findChildViewById(rootView, id);
      if (cashBackView == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.childIconView;
      FrameLayout childIconView = ViewBindings.findChildViewById(rootView, id);
      if (childIconView == null) {
        break missingId;
      }

      id = R.id.riskyView;
      ImageView riskyView = ViewBindings.findChildViewById(rootView, id);
      if (riskyView == null) {
        break missingId;
      }

      id = R.id.sbpImageView;
      ImageView sbpImageView = ViewBindings.findChildViewById(rootView, id);
      if (sbpImageView == null) {
        break missingId;
      }

      id = R.id.recipientBankTextView;
      TextView recipientBankTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientBankTextView == null) {
        break missingId;
      }

      id = R.id.recipientBankBICTextView;
      TextView recipientBankBICTextView = ViewBindings.findChildViewById(rootView, id);
      if (recipientBankBICTextView == null) {
        break missingId;
      }

      id = R.id.actView;
      TextView actView = ViewBindings.findChildViewById(rootView, id);
      if (actView == null) {
        break missingId;
      }

      return new TransactionRowBinding((LinearLayout) rootView, dateView, purposeView, summView, obdatorNameView, commissionView, cashBackView, statusView, childIconView, riskyView, sbpImageView, recipientBankTextView, recipientBankBICTextView, actView);
    }
    // Example: a row layout that lacks sbpImageView but has all earlier ids leaves id at
    // R.id.sbpImageView, and the message then carries that name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
