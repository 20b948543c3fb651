/*
 * Inflates fragment_main and binds its ConstraintLayout root to a BottomNavigationView and a
 * FrameLayout with the ID main_pager. inflate builds the tree and passes it to bind, which looks
 * up bottom_navigation first and main_pager second. A binding is returned only if both are found.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hm.bbcy.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout mainPager;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull FrameLayout mainPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form neither gives a parent nor attaches, so the root keeps no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ys.peaswalk.R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // If bottom_navigation is missing, the error names it and main_pager is never looked up.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = rootView.findViewById(id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.main_pager;
      FrameLayout mainPager = rootView.findViewById(id);
      if (mainPager == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout, or a
      // ClassCastException escapes instead of the missing-view error.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigation, mainPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
