/*
 * Binds the fragment_search_chats layout: a LinearLayout root, nineteen descendant views and one
 * nested ErrorLayoutBinding built over the footerBlock view. inflate creates the tree and passes
 * it to bind. bind looks up each id in order, stops at the first absent one and throws with its
 * resource name; otherwise it constructs the binding with every reference. Several fields are
 * typed as plain View, so callers get only View methods on them without a cast.
 */
package welrera.ru.commonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import welrera.ru.commonapp.R;
import databinding.ErrorLayoutBinding;

/**
 * Holds the views of the fragment_search_chats layout. bind throws rather than build a partial binding.
 */
public final class FragmentSearchChatsBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot; the cast in bind determines its type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View; unlike footerBlock, no nested binding is built for it.
   */
  @NonNull
  public final View includedBinding;

  @NonNull
  public final LinearLayout frameLayout;

  @NonNull
  public final View debug;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * swipeRefreshLayout and refreshLayout are separate ids, each looked up on its own; the same
   * holds for recyclerView and searchChatsRecyclerView and for the two EditText fields.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText transactionsSearchBox;

  /**
   * Holds the ErrorLayoutBinding that bind built over the footerBlock view, not that view itself;
   * the raw view is not kept in a field of its own.
   */
  @NonNull
  public final ErrorLayoutBinding footerBlock;

  @NonNull
  public final View tsLoadingView;

  @NonNull
  public final RecyclerView searchChatsRecyclerView;

  @NonNull
  public final View not;

  @NonNull
  public final View emptySearchListView;

  @NonNull
  public final LinearLayout tsQueryTooShortLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Button clearSearchBoxBtn;

  @NonNull
  public final ImageView endIcon;

  /**
   * Argument order must match the call in bind exactly, because several neighbours share a type
   * and a swap would still compile. Examples are recyclerView and searchChatsRecyclerView, or the
   * two EditText parameters.
   */
  private FragmentSearchChatsBinding(@NonNull LinearLayout rootView, @NonNull View includedBinding, @NonNull LinearLayout frameLayout, @NonNull View debug, @NonNull LinearLayout linearLayout, @NonNull LinearLayout footerLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull EditText editText, @NonNull ImageView imageView, @NonNull ImageView secondImageView, @NonNull RecyclerView recyclerView, @NonNull EditText transactionsSearchBox, @NonNull ErrorLayoutBinding footerBlock, @NonNull View tsLoadingView, @NonNull RecyclerView searchChatsRecyclerView, @NonNull View not, @NonNull View emptySearchListView, @NonNull LinearLayout tsQueryTooShortLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull Button clearSearchBoxBtn, @NonNull ImageView endIcon) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.frameLayout = frameLayout;
    this.debug = debug;
    this.linearLayout = linearLayout;
    this.footerLayout = footerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.editText = editText;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.transactionsSearchBox = transactionsSearchBox;
    this.footerBlock = footerBlock;
    this.tsLoadingView = tsLoadingView;
    this.searchChatsRecyclerView = searchChatsRecyclerView;
    this.not = not;
    this.emptySearchListView = emptySearchListView;
    this.tsQueryTooShortLayout = tsQueryTooShortLayout;
    this.refreshLayout = refreshLayout;
    this.clearSearchBoxBtn = clearSearchBoxBtn;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-less inflation: the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root. attachToParent then decides
   * whether addView runs, and a true value needs a non-null parent.
   */
  @NonNull
  public static FragmentSearchChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchChatsBinding bind(@NonNull View rootView) {
    // id records the lookup in progress; when a null result breaks out of the labelled block, the
    // throw below reports it. A view found under an id but of another class throws
    // ClassCastException at its assignment instead.
    int id;
    missingId: {
      id = R.id.includedBinding;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      LinearLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.debug;
      View debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.transactionsSearchBox;
      EditText transactionsSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (transactionsSearchBox == null) {
        break missingId;
      }

      id = R.id.footerBlock;
      View footerBlock = ViewBindings.findChildViewById(rootView, id);
      if (footerBlock == null) {
        break missingId;
      }
      // Once the footerBlock view is found, ErrorLayoutBinding.bind resolves its inner views.
      // Anything that call throws propagates out of this method ahead of the remaining lookups,
      // and this method's own missing-id message is not produced for it.
      ErrorLayoutBinding binding_footerBlock = ErrorLayoutBinding.bind(footerBlock);

      id = R.id.tsLoadingView;
      View tsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (tsLoadingView == null) {
        break missingId;
      }

      id = R.id.searchChatsRecyclerView;
      RecyclerView searchChatsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchChatsRecyclerView == null) {
        break missingId;
      }

      id = R.id.not;
      View not = ViewBindings.findChildViewById(rootView, id);
      if (not == null) {
        break missingId;
      }

      id = R.id.emptySearchListView;
      View emptySearchListView = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchListView == null) {
        break missingId;
      }

      id = R.id.tsQueryTooShortLayout;
      LinearLayout tsQueryTooShortLayout = ViewBindings.findChildViewById(rootView, id);
      if (tsQueryTooShortLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.clearSearchBoxBtn;
      Button clearSearchBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBoxBtn == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // All twenty lookups succeeded; binding_footerBlock goes into footerBlock's slot. rootView
      // is cast here, so a non-LinearLayout root fails with ClassCastException only after every
      // child is found.
      return new FragmentSearchChatsBinding((LinearLayout) rootView, includedBinding, frameLayout, debug, linearLayout, footerLayout, swipeRefreshLayout, editText, imageView, secondImageView, recyclerView, transactionsSearchBox, binding_footerBlock, tsLoadingView, searchChatsRecyclerView, not, emptySearchListView, tsQueryTooShortLayout, refreshLayout, clearSearchBoxBtn, endIcon);
    }
    // Example: if the first eleven ids resolve and footerBlock does not, id equals
    // R.id.footerBlock and ErrorLayoutBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
