/*
 * Binds the twelve child views of the fragment_credit_request layout, plus its LinearLayout root,
 * to typed fields. Among them are a tariffs RecyclerView, a LoadingView, a NestedScrollView and
 * two separate ImageViews. Both inflate overloads create the tree and hand it to bind. bind looks
 * up each id in a fixed sequence and aborts with an exception on the first one not found. A
 * binding that is returned therefore has all twelve fields non-null.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.loading.LoadingView;

/**
 * Holds the views of the fragment_credit_request layout. bind throws rather than build a partial binding.
 */
public final class FragmentCreditRequestBinding implements ViewBinding {
  /**
   * This is the root that bind received, returned by getRoot. The other views are its descendants,
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final Button nextStepButton;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView subtitle;

  /**
   * Only the list view is held here. Its adapter and layout manager are supplied by whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView tariffsRecyclerView;

  /**
   * LoadingView is a custom view class. bind accepts a view with this id only if it is that class
   * or a subclass.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView tipDescriptionTextView;

  /**
   * image and icon are two distinct ImageViews with their own ids. They are not interchangeable
   * even though they share a type.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView icon;

  /**
   * This is held as a NestedScrollView, so its scrolling API is available without a cast.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * This constructor is reachable only from bind. Its parameter order mirrors the lookup order
   * there, and the call at the end of bind must stay aligned with it.
   */
  private FragmentCreditRequestBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull LinearLayout tipLayout, @NonNull Button nextStepButton, @NonNull TextView infoTextView, @NonNull TextView subtitle, @NonNull RecyclerView tariffsRecyclerView, @NonNull LoadingView loadingView, @NonNull TextView tipDescriptionTextView, @NonNull ImageView image, @NonNull TextView footerText, @NonNull ImageView icon, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tipLayout = tipLayout;
    this.nextStepButton = nextStepButton;
    this.infoTextView = infoTextView;
    this.subtitle = subtitle;
    this.tariffsRecyclerView = tariffsRecyclerView;
    this.loadingView = loadingView;
    this.tipDescriptionTextView = tipDescriptionTextView;
    this.image = image;
    this.footerText = footerText;
    this.icon = icon;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false flag yield a detached view whose root has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root rather than parent. parent only
    // supplies LayoutParams until addView runs below.
    View root = inflater.inflate(R.layout.fragment_credit_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditRequestBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks here, so the constructor never sees a null. id keeps the value of
    // the lookup that failed.
    missingId: {
      // The order runs from toolbar to scrollView. If subtitle and icon are both missing, the
      // message names subtitle, because it is checked first.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.nextStepButton;
      Button nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tariffsRecyclerView;
      RecyclerView tariffsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tariffsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // The generic lookup casts to LoadingView at this assignment. A different view class under
      // this id throws ClassCastException instead of reaching the null check.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tipDescriptionTextView;
      TextView tipDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This is the last check. Passing it means all twelve views exist, and the constructor call
      // follows.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws.
      return new FragmentCreditRequestBinding((LinearLayout) rootView, toolbar, tipLayout, nextStepButton, infoTextView, subtitle, tariffsRecyclerView, loadingView, tipDescriptionTextView, image, footerText, icon, scrollView);
    }
    // The message uses the resource name looked up from id, so it shows the name of the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
