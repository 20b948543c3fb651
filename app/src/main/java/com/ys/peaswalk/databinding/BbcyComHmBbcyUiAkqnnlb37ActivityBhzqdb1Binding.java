/*
 * Creates a typed view holder for this activity's layout. inflate builds the view tree from the
 * layout resource and then calls bind. bind takes any inflated root, finds the tv_text TextView,
 * and returns an instance that holds both views. Because lookup and checking happen once, in bind,
 * code using the binding reads tvText without a null check.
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

public final class BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is unattached, and the parent-dependent
    // branch below is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with false. Attaching is left to the explicit addView, so a
    // caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.bbcy_com_hm_bbcy_ui_akqnnlb37_activity_bhzqdb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding bind(@NonNull View rootView) {
    int id;
    // Failure leaves this labeled block through break, with id naming the absent view. Success
    // returns from inside the block.
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new BbcyComHmBbcyUiAkqnnlb37ActivityBhzqdb1Binding((LinearLayout) rootView, tvText);
    }
    // getResourceName converts the int ID into a name such as "package:id/tv_text", so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
