/*
 * Gives typed access to the thirteen child views of the activity_sound_set_guide layout: five
 * ImageViews, three BLTextViews and five plain TextViews. inflate builds the view tree and passes
 * its root to bind, which resolves each id in declaration order. The binding is constructed only
 * when every lookup succeeds. The first null lookup ends the search and bind throws a
 * NullPointerException carrying that view's resource name, so later ids are never looked up.
 * Callers use getRoot for the whole tree and the public final fields for single views.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmenix.mmbz.R;
import com.noober.background.view.BLTextView;

import unnamed.StringDecoder;

public final class ActivitySoundSetGuideBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOneLastStep;

  @NonNull
  public final ImageView ivSetWp;

  @NonNull
  public final BLTextView tvBtnNotification;

  @NonNull
  public final BLTextView tvBtnReset;

  @NonNull
  public final BLTextView tvBtnSetWp;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipNotification;

  @NonNull
  public final TextView tvTipSetWp;

  @NonNull
  public final TextView tvTitleNotification;

  @NonNull
  public final TextView tvTitleSetWp;

  /**
   * Private so that instances come only from bind. The argument order must match the call at the
   * end of bind: five ImageView and five TextView parameters share types, so a swapped pair would
   * still compile.
   */
  private ActivitySoundSetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivHeadImg, @NonNull ImageView ivNotification,
      @NonNull ImageView ivOneLastStep, @NonNull ImageView ivSetWp,
      @NonNull BLTextView tvBtnNotification, @NonNull BLTextView tvBtnReset,
      @NonNull BLTextView tvBtnSetWp, @NonNull TextView tvTip,
      @NonNull TextView tvTipNotification, @NonNull TextView tvTipSetWp,
      @NonNull TextView tvTitleNotification, @NonNull TextView tvTitleSetWp) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.ivHeadImg = ivHeadImg;
    this.ivNotification = ivNotification;
    this.ivOneLastStep = ivOneLastStep;
    this.ivSetWp = ivSetWp;
    this.tvBtnNotification = tvBtnNotification;
    this.tvBtnReset = tvBtnReset;
    this.tvBtnSetWp = tvBtnSetWp;
    this.tvTip = tvTip;
    this.tvTipNotification = tvTipNotification;
    this.tvTipSetWp = tvTipSetWp;
    this.tvTitleNotification = tvTitleNotification;
    this.tvTitleSetWp = tvTitleSetWp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes yield no LayoutParams and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater create fitting LayoutParams for the root while the
    // false flag keeps it unattached.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_sound_set_guide, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the inflated layout itself, which bind needs;
      // inflating with attach set to true would return the parent instead. A null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundSetGuideBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // The id is stored before each lookup so that, after a break, the code below can name the
      // exact view that was absent.
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = (ImageView) rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_head_img;
      ImageView ivHeadImg = (ImageView) rootView.findViewById(id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_notification;
      ImageView ivNotification = (ImageView) rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_one_last_step;
      ImageView ivOneLastStep = (ImageView) rootView.findViewById(id);
      if (ivOneLastStep == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.iv_set_wp;
      ImageView ivSetWp = (ImageView) rootView.findViewById(id);
      if (ivSetWp == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_btn_notification;
      BLTextView tvBtnNotification = (BLTextView) rootView.findViewById(id);
      if (tvBtnNotification == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_btn_reset;
      BLTextView tvBtnReset = (BLTextView) rootView.findViewById(id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_btn_set_wp;
      BLTextView tvBtnSetWp = (BLTextView) rootView.findViewById(id);
      if (tvBtnSetWp == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_tip_notification;
      TextView tvTipNotification = (TextView) rootView.findViewById(id);
      if (tvTipNotification == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_tip_set_wp;
      TextView tvTipSetWp = (TextView) rootView.findViewById(id);
      if (tvTipSetWp == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title_notification;
      TextView tvTitleNotification = (TextView) rootView.findViewById(id);
      if (tvTitleNotification == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title_set_wp;
      TextView tvTitleSetWp = (TextView) rootView.findViewById(id);
      if (tvTitleSetWp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views; the cast requires the root
      // to be a ConstraintLayout.
      return new ActivitySoundSetGuideBinding((ConstraintLayout) rootView, ivBtnBack, ivHeadImg,
          ivNotification, ivOneLastStep, ivSetWp, tvBtnNotification, tvBtnReset, tvBtnSetWp, tvTip,
          tvTipNotification, tvTipSetWp, tvTitleNotification, tvTitleSetWp);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in id/tv_tip
    // when that view is the one missing. It throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed decoded prefix followed by the resource name found above.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
