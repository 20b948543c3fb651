/*
 * Inflates the layout bbcy_com_hm_bbcy_ui_zdmsaub46_activity_zrznux23 and binds its LinearLayout
 * root and the TextView tv_text to fields. Callers use inflate for a fresh tree or bind for an
 * existing one. Either way the binding exists only if tv_text is found under the root.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvText;

  private BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding(@NonNull LinearLayout root,
      @NonNull TextView tvText) {
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added with
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.bbcy_com_hm_bbcy_ui_zdmsaub46_activity_zrznux23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.tv_text;
      // findViewById searches the whole subtree of rootView, so tv_text may sit at any depth
      // inside the LinearLayout.
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new BbcyComHmBbcyUiZdmsaub46ActivityZrznux23Binding((LinearLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
