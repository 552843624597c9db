/*
 * Wraps the money_transfer_3 tree in a binding that holds its LinearLayout root and eighteen
 * children: three RecyclerViews, eight TextViews, a MoneyEditText, a TextInputLayout, a Button and
 * four ShimmerFrameLayouts. inflate creates the tree, optionally attaches it to a parent, and
 * passes the root to bind. bind resolves the eighteen IDs in field order inside a labeled block.
 * The first null result breaks out with that ID still in id, and the code after the block turns it
 * into a NullPointerException. A binding is returned only once every view has been found and the
 * root cast to LinearLayout succeeds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import welrera.ru.commonapp.customView.MoneyEditText;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import welrera.ru.commonapp.R;

/**
 * Holds the views of the money_transfer_3 layout. bind throws rather than build a partial binding.
 */
public final class MoneyTransferBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; the fields below are final, so one binding always
   * refers to the views of one inflated tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView percentAmountTextView;

  @NonNull
  public final RecyclerView periodRecyclerView;

  @NonNull
  public final RecyclerView bankAccountRecyclerView;

  @NonNull
  public final RecyclerView currencyRecyclerView;

  @NonNull
  public final TextView labelView;

  /**
   * Typed as MoneyEditText, so the view under amountEditText in the layout must be that custom
   * class or a subclass of it; a plain EditText there passes the null check but fails the cast in
   * bind.
   */
  @NonNull
  public final MoneyEditText amountEditText;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView depositUntilDateTextView;

  @NonNull
  public final TextView percentLabelTextView;

  @NonNull
  public final TextView resultLabelTextView;

  @NonNull
  public final TextView resultAmountTextView;

  @NonNull
  public final TextView receivePercentTextView;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library; the four shimmer fields are looked
   * up like any other view and are required in the same way.
   */
  @NonNull
  public final ShimmerFrameLayout resultShimmerProfit;

  @NonNull
  public final ShimmerFrameLayout resultShimmerPercent;

  @NonNull
  public final ShimmerFrameLayout currencyShimmer;

  @NonNull
  public final ShimmerFrameLayout periodShimmer;

  private MoneyTransferBinding(@NonNull LinearLayout rootView, @NonNull TextView percentAmountTextView, @NonNull RecyclerView periodRecyclerView, @NonNull RecyclerView bankAccountRecyclerView, @NonNull RecyclerView currencyRecyclerView, @NonNull TextView labelView, @NonNull MoneyEditText amountEditText, @NonNull TextView detailView, @NonNull TextInputLayout inputLayout, @NonNull Button submitButton, @NonNull TextView depositUntilDateTextView, @NonNull TextView percentLabelTextView, @NonNull TextView resultLabelTextView, @NonNull TextView resultAmountTextView, @NonNull TextView receivePercentTextView, @NonNull ShimmerFrameLayout resultShimmerProfit, @NonNull ShimmerFrameLayout resultShimmerPercent, @NonNull ShimmerFrameLayout currencyShimmer, @NonNull ShimmerFrameLayout periodShimmer) {
    this.rootView = rootView;
    this.percentAmountTextView = percentAmountTextView;
    this.periodRecyclerView = periodRecyclerView;
    this.bankAccountRecyclerView = bankAccountRecyclerView;
    this.currencyRecyclerView = currencyRecyclerView;
    this.labelView = labelView;
    this.amountEditText = amountEditText;
    this.detailView = detailView;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.depositUntilDateTextView = depositUntilDateTextView;
    this.percentLabelTextView = percentLabelTextView;
    this.resultLabelTextView = resultLabelTextView;
    this.resultAmountTextView = resultAmountTextView;
    this.receivePercentTextView = receivePercentTextView;
    this.resultShimmerProfit = resultShimmerProfit;
    this.resultShimmerPercent = resultShimmerPercent;
    this.currencyShimmer = currencyShimmer;
    this.periodShimmer = periodShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; with no parent, the root's own layout_width and layout_height are not
    // turned into LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the money_transfer_3 root itself because attachToRoot is false; a true value would
    // return parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.money_transfer_3, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, as this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransferBinding bind(@NonNull View rootView) {
    // Set before every lookup and read after the block, so it always carries the ID of the lookup
    // that broke out. For example, if periodRecyclerView and periodShimmer are both absent, the
    // second lookup breaks first and the message names periodRecyclerView; periodShimmer is never
    // searched.
    int id;
    missingId: {
      id = R.id.percentAmountTextView;
      TextView percentAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentAmountTextView == null) {
        break missingId;
      }

      id = R.id.periodRecyclerView;
      RecyclerView periodRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (periodRecyclerView == null) {
        break missingId;
      }

      id = R.id.bankAccountRecyclerView;
      RecyclerView bankAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRecyclerView == null) {
        break missingId;
      }

      id = R.id.currencyRecyclerView;
      RecyclerView currencyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (currencyRecyclerView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      // The generic lookup result is checked against MoneyEditText at this assignment, so a type
      // mismatch surfaces as ClassCastException, not as the missing-view error.
      MoneyEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.detailView;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.depositUntilDateTextView;
      TextView depositUntilDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositUntilDateTextView == null) {
        break missingId;
      }

      id = R.id.percentLabelTextView;
      TextView percentLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentLabelTextView == null) {
        break missingId;
      }

      id = R.id.resultLabelTextView;
      TextView resultLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultLabelTextView == null) {
        break missingId;
      }

      id = R.id.resultAmountTextView;
      TextView resultAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultAmountTextView == null) {
        break missingId;
      }

      id = R.id.receivePercentTextView;
      TextView receivePercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (receivePercentTextView == null) {
        break missingId;
      }

      id = R.id.resultShimmerProfit;
      ShimmerFrameLayout resultShimmerProfit = ViewBindings.findChildViewById(rootView, id);
      if (resultShimmerProfit == null) {
        break missingId;
      }

      id = R.id.resultShimmerPercent;
      ShimmerFrameLayout resultShimmerPercent = ViewBindings.findChildViewById(rootView, id);
      if (resultShimmerPercent == null) {
        break missingId;
      }

      id = R.id.currencyShimmer;
      ShimmerFrameLayout currencyShimmer = ViewBindings.findChildViewById(rootView, id);
      if (currencyShimmer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eighteen views were found.
      id = R.id.periodShimmer;
      ShimmerFrameLayout periodShimmer = ViewBindings.findChildViewById(rootView, id);
      if (periodShimmer == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Many share a type, such as the eight
      // TextViews and the three RecyclerViews, so a swap still compiles but binds the wrong views.
      return new MoneyTransferBinding((LinearLayout) rootView, percentAmountTextView, periodRecyclerView, bankAccountRecyclerView, currencyRecyclerView, labelView, amountEditText, detailView, inputLayout, submitButton, depositUntilDateTextView, percentLabelTextView, resultLabelTextView, resultAmountTextView, receivePercentTextView, resultShimmerProfit, resultShimmerPercent, currencyShimmer, periodShimmer);
    }
    // getResourceName gives the full package:type/entry name, which is easier to trace back to the
    // layout than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
