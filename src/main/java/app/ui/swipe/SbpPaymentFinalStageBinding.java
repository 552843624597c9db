/*
 * Binds the sbp_payment_final_stage layout and exposes 33 of its descendant views as non-null
 * fields. They include text values with separate label views, two Buttons, images, a FrameLayout
 * and an AccountSelectorView. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up every view by ID in field order and throws a NullPointerException naming the first
 * ID that is missing. The constructor is private and only bind calls it, so an instance exists
 * only when all 33 views were found under a LinearLayout root.
 */
package app.ui.swipe;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.accountSelection.AccountSelectorView;

/**
 * Holds the views of the sbp_payment_final_stage layout. bind throws rather than build a partial binding.
 */
public final class SbpPaymentFinalStageBinding implements ViewBinding {
  /**
   * The layout root, cast from the View given to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Labels such as transactionNumberLabel, dateLabel, phoneLabel, fullNameLabel, ndsLabel,
   * commissionLabel, bankLabel and transferAccountLabel are TextViews of their own. The binding
   * does not link any label to its value; callers pair them by name.
   */
  @NonNull
  public final TextView transactionNumberLabel;

  @NonNull
  public final TextView transactionNumber;

  @NonNull
  public final TextView transferAccountLabel;

  @NonNull
  public final TextView transferAccountTextView;

  /**
   * dateTextView comes before dateLabel here and in bind, the reverse of the label-first order
   * used for the transaction number. Keep the constructor arguments aligned with bind's order, not
   * with this pairing.
   */
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView paymentPurposeTextView;

  @NonNull
  public final TextView brandNameTextView;

  /**
   * mainActionButton and secondActionButton are the only Buttons. Each is found anywhere below the
   * root, so their order on screen is not visible from here.
   */
  @NonNull
  public final Button mainActionButton;

  @NonNull
  public final ImageView imageView;

  /**
   * pending is typed as a plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View pending;

  @NonNull
  public final Button secondActionButton;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView fullNameLabel;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView nds;

  @NonNull
  public final TextView ndsLabel;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final TextView commission;

  /**
   * spaceForImage and imageView are the only ImageViews; each lookup is cast to ImageView on
   * assignment.
   */
  @NonNull
  public final ImageView spaceForImage;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankLabel;

  /**
   * requisiteContainer is a FrameLayout found by ID. The binding holds only the container, not any
   * views later added to it.
   */
  @NonNull
  public final FrameLayout requisiteContainer;

  /**
   * AccountSelectorView is an app class, not an androidx widget. The generic lookup casts to it on
   * assignment, so a view of another class under this ID throws ClassCastException instead of
   * reaching the missing-view message.
   */
  @NonNull
  public final AccountSelectorView accountSelectorView;

  /**
   * title and dialogTitle are separate IDs and separate TextViews. R.id.title also names views in
   * other layouts of this package, but each binding searches only under its own root.
   */
  @NonNull
  public final TextView title;

  /**
   * featureAvailableimageView is typed as a plain View, not an ImageView, so only View APIs apply
   * without a further cast.
   */
  @NonNull
  public final View featureAvailableimageView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView endingNumber;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Takes 34 parameters, 25 of them TextViews. A swap between any two would compile and silently
   * bind the wrong views, so the order must match the call in bind exactly.
   */
  private SbpPaymentFinalStageBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionNumberLabel, @NonNull TextView transactionNumber, @NonNull TextView transferAccountLabel, @NonNull TextView transferAccountTextView, @NonNull TextView dateTextView, @NonNull TextView dateLabel, @NonNull TextView description, @NonNull TextView paymentPurposeTextView, @NonNull TextView brandNameTextView, @NonNull Button mainActionButton, @NonNull ImageView imageView, @NonNull View pending, @NonNull Button secondActionButton, @NonNull TextView phoneLabel, @NonNull TextView phone, @NonNull TextView fullNameLabel, @NonNull TextView fullName, @NonNull TextView amount, @NonNull TextView nds, @NonNull TextView ndsLabel, @NonNull TextView commissionLabel, @NonNull TextView commission, @NonNull ImageView spaceForImage, @NonNull TextView bank, @NonNull TextView bankLabel, @NonNull FrameLayout requisiteContainer, @NonNull AccountSelectorView accountSelectorView, @NonNull TextView title, @NonNull View featureAvailableimageView, @NonNull TextView accountName, @NonNull TextView endingNumber, @NonNull TextView balance, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.transactionNumberLabel = transactionNumberLabel;
    this.transactionNumber = transactionNumber;
    this.transferAccountLabel = transferAccountLabel;
    this.transferAccountTextView = transferAccountTextView;
    this.dateTextView = dateTextView;
    this.dateLabel = dateLabel;
    this.description = description;
    this.paymentPurposeTextView = paymentPurposeTextView;
    this.brandNameTextView = brandNameTextView;
    this.mainActionButton = mainActionButton;
    this.imageView = imageView;
    this.pending = pending;
    this.secondActionButton = secondActionButton;
    this.phoneLabel = phoneLabel;
    this.phone = phone;
    this.fullNameLabel = fullNameLabel;
    this.fullName = fullName;
    this.amount = amount;
    this.nds = nds;
    this.ndsLabel = ndsLabel;
    this.commissionLabel = commissionLabel;
    this.commission = commission;
    this.spaceForImage = spaceForImage;
    this.bank = bank;
    this.bankLabel = bankLabel;
    this.requisiteContainer = requisiteContainer;
    this.accountSelectorView = accountSelectorView;
    this.title = title;
    this.featureAvailableimageView = featureAvailableimageView;
    this.accountName = accountName;
    this.endingNumber = endingNumber;
    this.balance = balance;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SbpPaymentFinalStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SbpPaymentFinalStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given, and it is added only when
    // attachToParent is true. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.sbp_payment_final_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SbpPaymentFinalStageBinding bind(@NonNull View rootView) {
    int id;
    // The 33 lookups run in field order, and each null breaks out of this block with id set to the
    // ID just tried. For example, a layout missing only amount passes seventeen checks, never
    // searches for the fifteen views after it, and reports R.id.amount.
    missingId: {
      id = R.id.transactionNumberLabel;
      TextView transactionNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumberLabel == null) {
        break missingId;
      }

      id = R.id.transactionNumber;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }

      id = R.id.transferAccountLabel;
      TextView transferAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountLabel == null) {
        break missingId;
      }

      id = R.id.transferAccountTextView;
      TextView transferAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dateLabel;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.paymentPurposeTextView;
      TextView paymentPurposeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPurposeTextView == null) {
        break missingId;
      }

      id = R.id.brandNameTextView;
      TextView brandNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandNameTextView == null) {
        break missingId;
      }

      id = R.id.mainActionButton;
      Button mainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mainActionButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pending;
      View pending = ViewBindings.findChildViewById(rootView, id);
      if (pending == null) {
        break missingId;
      }

      id = R.id.secondActionButton;
      Button secondActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondActionButton == null) {
        break missingId;
      }

      id = R.id.phoneLabel;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.fullNameLabel;
      TextView fullNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameLabel == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.nds;
      TextView nds = ViewBindings.findChildViewById(rootView, id);
      if (nds == null) {
        break missingId;
      }

      id = R.id.ndsLabel;
      TextView ndsLabel = ViewBindings.findChildViewById(rootView, id);
      if (ndsLabel == null) {
        break missingId;
      }

      id = R.id.commissionLabel;
      TextView commissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (commissionLabel == null) {
        break missingId;
      }

      id = R.id.commission;
      TextView commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.spaceForImage;
      ImageView spaceForImage = ViewBindings.findChildViewById(rootView, id);
      if (spaceForImage == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankLabel;
      TextView bankLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankLabel == null) {
        break missingId;
      }

      id = R.id.requisiteContainer;
      FrameLayout requisiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (requisiteContainer == null) {
        break missingId;
      }

      id = R.id.accountSelectorView;
      AccountSelectorView accountSelectorView = ViewBindings.findChildViewById(rootView, id);
      if (accountSelectorView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.featureAvailableimageView;
      View featureAvailableimageView = ViewBindings.findChildViewById(rootView, id);
      if (featureAvailableimageView == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.endingNumber;
      TextView endingNumber = ViewBindings.findChildViewById(rootView, id);
      if (endingNumber == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // dialogTitle is looked up last, so its absence is reported only after all 32 earlier views
      // have been found.
      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all 33 lookups succeed. Any other root type fails
      // here with ClassCastException, not with the missing-view message.
      return new SbpPaymentFinalStageBinding((LinearLayout) rootView, transactionNumberLabel, transactionNumber, transferAccountLabel, transferAccountTextView, dateTextView, dateLabel, description, paymentPurposeTextView, brandNameTextView, mainActionButton, imageView, pending, secondActionButton, phoneLabel, phone, fullNameLabel, fullName, amount, nds, ndsLabel, commissionLabel, commission, spaceForImage, bank, bankLabel, requisiteContainer, accountSelectorView, title, featureAvailableimageView, accountName, endingNumber, balance, dialogTitle);
    }
    // getResourceName gives the package-qualified name of the first missing ID. A layout missing
    // both phone and bank reports phone, because bind stops at phone and never reaches bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
