/*
 * Inflates fragment_fitness_management and gathers twenty views under its LinearLayout root into
 * final fields: four EditText inputs, two ImageView controls and fourteen TextView labels. inflate
 * only builds the tree and delegates to bind. bind looks each view up by ID in a fixed order and
 * returns a binding only when every lookup succeeds. Otherwise it throws before any binding
 * exists, so a caller never sees a partly filled instance.
 */
package com.ys.peaswalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ys.peaswalk.R;

public final class FragmentFitnessManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText age;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView efforts;

  @NonNull
  public final TextView familyInfoTv1;

  @NonNull
  public final TextView familyInfoTv2;

  @NonNull
  public final TextView health;

  @NonNull
  public final TextView inquire;

  @NonNull
  public final TextView keep;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView myInfoTv;

  @NonNull
  public final TextView notEnough;

  @NonNull
  public final TextView overload;

  @NonNull
  public final ImageView reset;

  @NonNull
  public final EditText sex;

  @NonNull
  public final EditText stature;

  @NonNull
  public final TextView tipsPointTv;

  @NonNull
  public final TextView weak;

  @NonNull
  public final EditText weight;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentFitnessManagementBinding(@NonNull LinearLayout rootView, @NonNull EditText age,
      @NonNull ImageView closeIv, @NonNull TextView efforts, @NonNull TextView familyInfoTv1,
      @NonNull TextView familyInfoTv2, @NonNull TextView health, @NonNull TextView inquire,
      @NonNull TextView keep, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull TextView myInfoTv, @NonNull TextView notEnough,
      @NonNull TextView overload, @NonNull ImageView reset, @NonNull EditText sex,
      @NonNull EditText stature, @NonNull TextView tipsPointTv, @NonNull TextView weak,
      @NonNull EditText weight) {
    this.rootView = rootView;
    this.age = age;
    this.closeIv = closeIv;
    this.efforts = efforts;
    this.familyInfoTv1 = familyInfoTv1;
    this.familyInfoTv2 = familyInfoTv2;
    this.health = health;
    this.inquire = inquire;
    this.keep = keep;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.myInfoTv = myInfoTv;
    this.notEnough = notEnough;
    this.overload = overload;
    this.reset = reset;
    this.sex = sex;
    this.stature = stature;
    this.tipsPointTv = tipsPointTv;
    this.weak = weak;
    this.weight = weight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentFitnessManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFitnessManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens by hand
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fitness_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFitnessManagementBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below. Because id is set
    // before every findViewById, it names the view that failed. Lookups run in alphabetical ID
    // order, from age to weight, so if both health and weak are missing, the error reports health
    // and weak is never searched for.
    missingId: {
      id = R.id.age;
      // findViewById searches the whole subtree of rootView, so these views may be nested at any
      // depth; the result is assigned to EditText, so a view of another type under this ID fails
      // with a ClassCastException, not the missing-view error.
      EditText age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.efforts;
      TextView efforts = rootView.findViewById(id);
      if (efforts == null) {
        break missingId;
      }

      id = R.id.family_info_tv1;
      TextView familyInfoTv1 = rootView.findViewById(id);
      if (familyInfoTv1 == null) {
        break missingId;
      }

      id = R.id.family_info_tv2;
      TextView familyInfoTv2 = rootView.findViewById(id);
      if (familyInfoTv2 == null) {
        break missingId;
      }

      id = R.id.health;
      TextView health = rootView.findViewById(id);
      if (health == null) {
        break missingId;
      }

      id = R.id.inquire;
      TextView inquire = rootView.findViewById(id);
      if (inquire == null) {
        break missingId;
      }

      id = R.id.keep;
      TextView keep = rootView.findViewById(id);
      if (keep == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      TextView line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.my_info_tv;
      TextView myInfoTv = rootView.findViewById(id);
      if (myInfoTv == null) {
        break missingId;
      }

      id = R.id.not_enough;
      TextView notEnough = rootView.findViewById(id);
      if (notEnough == null) {
        break missingId;
      }

      id = R.id.overload;
      TextView overload = rootView.findViewById(id);
      if (overload == null) {
        break missingId;
      }

      id = R.id.reset;
      // reset and close_iv are the only two lookups typed as ImageView; every other non-input view
      // is a TextView.
      ImageView reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sex;
      EditText sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.stature;
      EditText stature = rootView.findViewById(id);
      if (stature == null) {
        break missingId;
      }

      id = R.id.tips_point_tv;
      TextView tipsPointTv = rootView.findViewById(id);
      if (tipsPointTv == null) {
        break missingId;
      }

      id = R.id.weak;
      TextView weak = rootView.findViewById(id);
      if (weak == null) {
        break missingId;
      }

      id = R.id.weight;
      EditText weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The root cast needs the layout's top-level view to be a LinearLayout; arguments are passed
      // in the same order the constructor declares them.
      return new FragmentFitnessManagementBinding((LinearLayout) rootView, age, closeIv, efforts,
          familyInfoTv1, familyInfoTv2, health, inquire, keep, line1, line2, line3, myInfoTv,
          notEnough, overload, reset, sex, stature, tipsPointTv, weak, weight);
    }
    // getResourceName gives the full package:type/entry form, for example one ending in id/weight,
    // which makes the failing ID readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // it cannot tell it apart from other null errors by type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
