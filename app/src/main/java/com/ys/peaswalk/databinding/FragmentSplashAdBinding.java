/*
 * Inflates fragment_splash_ad and binds its ConstraintLayout root together with five child views:
 * a plain bottom_bar view, the FrameLayout container_splash_ad, an ImageView and two TextViews.
 * bind checks them in order and throws naming the first one not found. The root appears twice, as
 * the private rootView returned by getRoot and as the public field root.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class FragmentSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bottom_bar may be any kind of view without the lookup failing on type.
   */
  @NonNull
  public final View bottomBar;

  @NonNull
  public final FrameLayout containerSplashAd;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvSplashAdDesc;

  @NonNull
  public final TextView txtAppName;

  /**
   * Holds the same object as rootView, since bind passes one cast of rootView for both; it gives
   * public field access to the root as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentSplashAdBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomBar,
      @NonNull FrameLayout containerSplashAd, @NonNull ImageView imgIcon,
      @NonNull TextView tvSplashAdDesc, @NonNull TextView txtAppName,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.containerSplashAd = containerSplashAd;
    this.imgIcon = imgIcon;
    this.tvSplashAdDesc = tvSplashAdDesc;
    this.txtAppName = txtAppName;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashAdBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      // The cast comes after the bottom_bar check, so a missing bottom_bar is reported by name
      // before a wrong root type could raise a ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = com.hm.bbcy.R.id.container_splash_ad;
      FrameLayout containerSplashAd = rootView.findViewById(id);
      if (containerSplashAd == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tv_splash_ad_desc;
      TextView tvSplashAdDesc = rootView.findViewById(id);
      if (tvSplashAdDesc == null) {
        break missingId;
      }

      id = R.id.txt_app_name;
      TextView txtAppName = rootView.findViewById(id);
      if (txtAppName == null) {
        break missingId;
      }

      // The first and last arguments are the same ConstraintLayout, once as rootView and once as
      // root.
      return new FragmentSplashAdBinding((ConstraintLayout) rootView, bottomBar, containerSplashAd,
          imgIcon, tvSplashAdDesc, txtAppName, constraintLayout);
    }
    // id holds the ID of the lookup that failed, so with img_icon missing the message ends with
    // that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
