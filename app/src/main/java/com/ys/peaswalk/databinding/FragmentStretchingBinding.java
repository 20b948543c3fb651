/*
 * Inflates fragment_stretching, whose root is a NestedScrollView, and binds five child views: two
 * ImageViews, close_iv and tips_image, and three TextViews for the tips title, content and next
 * labels. inflate hands the new tree to bind, which checks the IDs in alphabetical order and
 * throws naming the first one it cannot find. The binding is returned only when all five exist.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class FragmentStretchingBinding implements ViewBinding {
  /**
   * getRoot returns this scroll container, so a caller placing the binding in a fragment or dialog
   * receives the NestedScrollView itself.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView tipsContentTv;

  @NonNull
  public final ImageView tipsImage;

  @NonNull
  public final TextView tipsNextTv;

  @NonNull
  public final TextView tipsTitleTv;

  private FragmentStretchingBinding(@NonNull NestedScrollView rootView, @NonNull ImageView closeIv,
      @NonNull TextView tipsContentTv, @NonNull ImageView tipsImage, @NonNull TextView tipsNextTv,
      @NonNull TextView tipsTitleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.tipsContentTv = tipsContentTv;
    this.tipsImage = tipsImage;
    this.tipsNextTv = tipsNextTv;
    this.tipsTitleTv = tipsTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStretchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStretchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the view is added to it by addView when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_stretching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStretchingBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run close_iv, tips_content_tv, tips_image, tips_next_tv, tips_title_tv; if
      // tips_image and tips_title_tv are both missing, only tips_image is reported.
      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tips_content_tv;
      TextView tipsContentTv = rootView.findViewById(id);
      if (tipsContentTv == null) {
        break missingId;
      }

      id = R.id.tips_image;
      ImageView tipsImage = rootView.findViewById(id);
      if (tipsImage == null) {
        break missingId;
      }

      id = R.id.tips_next_tv;
      TextView tipsNextTv = rootView.findViewById(id);
      if (tipsNextTv == null) {
        break missingId;
      }

      id = R.id.tips_title_tv;
      TextView tipsTitleTv = rootView.findViewById(id);
      if (tipsTitleTv == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a NestedScrollView, or a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentStretchingBinding((NestedScrollView) rootView, closeIv, tipsContentTv,
          tipsImage, tipsNextTv, tipsTitleTv);
    }
    // Turning the numeric ID into its resource name makes the error message identify which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
