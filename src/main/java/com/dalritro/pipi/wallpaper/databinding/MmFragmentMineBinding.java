/*
 * Binds the "mine" fragment layout and exposes eight child views: a feature ConstraintLayout, the
 * avatar and VIP card images, three LinearLayout rows, a CaseNumberTextView, and a nickname
 * TextView. inflate creates the tree and passes the root to bind. bind looks the views up one by
 * one in a fixed order, and two of those ids come from a library R class. The binding is built
 * only when all eight are found. Otherwise the first missing id is reported by name in a
 * NullPointerException, and the root must be a ConstraintLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.custom.CaseNumberTextView;

import unnamed.StringDecoder;

public final class MmFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout featureLayout;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView vipCardView;

  @NonNull
  public final LinearLayout featureSwitchLayout;

  @NonNull
  public final LinearLayout groupQqLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final CaseNumberTextView caseNumberView;

  @NonNull
  public final TextView nicknameView;

  private MmFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout featureLayout, @NonNull ImageView avatarView,
      @NonNull ImageView vipCardView, @NonNull LinearLayout featureSwitchLayout,
      @NonNull LinearLayout groupQqLayout, @NonNull LinearLayout settingLayout,
      @NonNull CaseNumberTextView caseNumberView, @NonNull TextView nicknameView) {
    this.rootView = rootView;
    this.featureLayout = featureLayout;
    this.avatarView = avatarView;
    this.vipCardView = vipCardView;
    this.featureSwitchLayout = featureSwitchLayout;
    this.groupQqLayout = groupQqLayout;
    this.settingLayout = settingLayout;
    this.caseNumberView = caseNumberView;
    this.nicknameView = nicknameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MmFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MmFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id here comes from the app R, and it must resolve to a layout that contains every
    // id looked up in bind.
    View root = inflater.inflate(R.layout.mm_fragment_mine, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MmFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, so the reported id is the earliest missing one. For example,
    // a layout lacking both ll_setting and tv_nickname reports ll_setting.
    missingId: {
      id = R.id.csl_feature;
      // featureLayout is a nested ConstraintLayout and is separate from the root that bind casts
      // at the end.
      ConstraintLayout featureLayout = rootView.findViewById(id);
      if (featureLayout == null) {
        break missingId;
      }

      // iv_avatar and tv_nickname are taken from com.valmenix.mmbz.R while the other ids come from the
      // app R. A rename in either class affects this lookup.
      id = com.valmenix.mmbz.R.id.iv_avatar;
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // From here until tv_nickname, the ids come from the app R again.
      id = R.id.iv_vip_card;
      ImageView vipCardView = rootView.findViewById(id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.ll_feature_switch;
      LinearLayout featureSwitchLayout = rootView.findViewById(id);
      if (featureSwitchLayout == null) {
        break missingId;
      }

      id = R.id.ll_group_qq;
      LinearLayout groupQqLayout = rootView.findViewById(id);
      if (groupQqLayout == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_case_numb;
      // The custom CaseNumberTextView type is inferred from the assignment, so the view with
      // tv_case_numb must be that class or a subclass, or ClassCastException is thrown.
      CaseNumberTextView caseNumberView = rootView.findViewById(id);
      if (caseNumberView == null) {
        break missingId;
      }

      id = com.valmenix.mmbz.R.id.tv_nickname;
      TextView nicknameView = rootView.findViewById(id);
      if (nicknameView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and it assigns each one to the
      // matching public field.
      return new MmFragmentMineBinding((ConstraintLayout) rootView, featureLayout, avatarView,
          vipCardView, featureSwitchLayout, groupQqLayout, settingLayout, caseNumberView,
          nicknameView);
    }
    // At this point id holds whichever of the eight ids failed, including the library ids, and
    // getResourceName reports it with its own package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==") + missingId);
  }
}
