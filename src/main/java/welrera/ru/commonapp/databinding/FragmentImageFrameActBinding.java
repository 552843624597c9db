/*
 * Gives typed access to the children of the fragment_image_frame_act layout, so callers reach
 * thirty views through final fields instead of repeated id lookups. Control starts in one of the
 * inflate overloads, which build the view tree from the layout resource and pass its root to bind,
 * or goes straight into bind for a tree the caller already has. bind looks up the ids one by one
 * in a fixed order, stops at the first one it cannot find and throws with that id's resource name.
 * When every lookup succeeds, it hands the root and all found views to the private constructor,
 * and the object then holds nothing but those references.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.imageFrameActView.ImageFrameActView;
import welrera.ru.commonapp.ui.loading.LoadingView;
import welrera.ru.design.searchbox.SearchBox;

/**
 * Holds the views of the fragment_image_frame_act layout. bind throws rather than build a partial binding.
 */
public final class FragmentImageFrameActBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind stores it only after casting the
   * incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final Button tsNewQuestionButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final SearchBox searchBox;

  @NonNull
  public final Toolbar collapsingToolbar;

  @NonNull
  public final LinearLayout appBar;

  /**
   * Declared as plain View, so any view class under R.id.debug is accepted; for the fields with
   * narrower types, bind fails with a ClassCastException when the view under their id has another
   * class.
   */
  @NonNull
  public final View debug;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout blockMassTransferArchiveLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button disableLimitButton;

  @NonNull
  public final EditText bindLimitInput;

  @NonNull
  public final Button backButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageFrameActView imageFrameView;

  @NonNull
  public final Button secondaryButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it stores each reference as given and does no lookups itself.
   */
  private FragmentImageFrameActBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar, @NonNull RecyclerView list, @NonNull FrameLayout placeholder, @NonNull Button tsNewQuestionButton, @NonNull LinearLayout headerLayout, @NonNull LinearLayout filterLayout, @NonNull SearchBox searchBox, @NonNull Toolbar collapsingToolbar, @NonNull LinearLayout appBar, @NonNull View debug, @NonNull LinearLayout balanceLayout, @NonNull TextView balanceText, @NonNull TextView counterText, @NonNull LinearLayout blockMassTransferArchiveLayout, @NonNull TextView titleText, @NonNull ImageView helpImage, @NonNull ImageView logoImage, @NonNull ImageView avatarImage, @NonNull ImageView menuImage, @NonNull EditText amountInput, @NonNull Button cancelButton, @NonNull Button disableLimitButton, @NonNull EditText bindLimitInput, @NonNull Button backButton, @NonNull WebView webView, @NonNull LoadingView loadingView, @NonNull Button primaryButton, @NonNull ImageFrameActView imageFrameView, @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.list = list;
    this.placeholder = placeholder;
    this.tsNewQuestionButton = tsNewQuestionButton;
    this.headerLayout = headerLayout;
    this.filterLayout = filterLayout;
    this.searchBox = searchBox;
    this.collapsingToolbar = collapsingToolbar;
    this.appBar = appBar;
    this.debug = debug;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.counterText = counterText;
    this.blockMassTransferArchiveLayout = blockMassTransferArchiveLayout;
    this.titleText = titleText;
    this.helpImage = helpImage;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.menuImage = menuImage;
    this.amountInput = amountInput;
    this.cancelButton = cancelButton;
    this.disableLimitButton = disableLimitButton;
    this.bindLimitInput = bindLimitInput;
    this.backButton = backButton;
    this.webView = webView;
    this.loadingView = loadingView;
    this.primaryButton = primaryButton;
    this.imageFrameView = imageFrameView;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageFrameActBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes on the layout's root are not turned into
    // layout params and nothing is attached; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageFrameActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent only supplies layout params here, so
    // inflate returns the layout's own root rather than the parent, which is what bind needs to
    // find the children and cast to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_image_frame_act, parent, false);
    // A true attachToParent requires a non-null parent despite the annotation; with null, the
    // addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentImageFrameActBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so its last
    // value survives the break and names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, while a complete
    // pass returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById checks the root's children and their descendants but not the root
      // itself, so an id that only the root carries is reported missing; it yields null when
      // nothing matches.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // For example, if refreshLayout is found but the layout has no R.id.toolbar, id is now
      // R.id.toolbar and this lookup returns null. The break leaves id unchanged, so the message
      // names the toolbar's resource, and lookups after this point are never tried.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tsNewQuestionButton;
      Button tsNewQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (tsNewQuestionButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.searchBox;
      SearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      Toolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.debug;
      View debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.balanceLayout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balanceText;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.counterText;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.blockMassTransferArchiveLayout;
      LinearLayout blockMassTransferArchiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockMassTransferArchiveLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.helpImage;
      ImageView helpImage = ViewBindings.findChildViewById(rootView, id);
      if (helpImage == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.menuImage;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.amountInput;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.disableLimitButton;
      Button disableLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (disableLimitButton == null) {
        break missingId;
      }

      id = R.id.bindLimitInput;
      EditText bindLimitInput = ViewBindings.findChildViewById(rootView, id);
      if (bindLimitInput == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.imageFrameView;
      // Assigning the generic result to ImageFrameActView inserts a class check, so a view of
      // another class under this id throws ClassCastException here rather than reaching the
      // missing-id path.
      ImageFrameActView imageFrameView = ViewBindings.findChildViewById(rootView, id);
      if (imageFrameView == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // Reached only when all thirty lookups found a view. The (LinearLayout) cast assumes the
      // layout's root is a LinearLayout and throws otherwise. Arguments must follow the
      // constructor's order exactly, because many share a type, such as the six Buttons, and a
      // swap would still compile.
      return new FragmentImageFrameActBinding((LinearLayout) rootView, refreshLayout, toolbar, list, placeholder, tsNewQuestionButton, headerLayout, filterLayout, searchBox, collapsingToolbar, appBar, debug, balanceLayout, balanceText, counterText, blockMassTransferArchiveLayout, titleText, helpImage, logoImage, avatarImage, menuImage, amountInput, cancelButton, disableLimitButton, bindLimitInput, backButton, webView, loadingView, primaryButton, imageFrameView, secondaryButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // itself throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception learn which view was missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
