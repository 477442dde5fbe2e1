/*
 * Holds typed references to the views of the activity_sound layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands the new root to bind. bind
 * looks up each of the six child ids in a fixed order and calls the private constructor only once
 * all of them have been found. If any lookup returns null, bind throws a NullPointerException
 * naming the first missing id, so a binding object never holds a null view. The fields are final
 * and set once, so one binding describes exactly one inflated tree.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmenix.mmbz.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import unnamed.StringDecoder;

public final class ActivitySoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final BLLinearLayout llBtnGuide;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final BLTextView tvGuide;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivitySoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBtnBack,
      @NonNull BLLinearLayout llBtnGuide, @NonNull TabLayout tabLayout,
      @NonNull BLTextView tvGuide, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.llBtnGuide = llBtnGuide;
    this.tabLayout = tabLayout;
    this.tvGuide = tvGuide;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the layout_ attributes on the XML root are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching
    // happens separately below, and with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.activity_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundBinding bind(@NonNull View rootView) {
    // On the first missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = (ImageView) rootView.findViewById(id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.ll_btn_guide;
      BLLinearLayout llBtnGuide = (BLLinearLayout) rootView.findViewById(id);
      if (llBtnGuide == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_guide;
      BLTextView tvGuide = (BLTextView) rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivitySoundBinding((ConstraintLayout) rootView, ivBtnBack, llBtnGuide, tabLayout,
          tvGuide, tvTitle, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
