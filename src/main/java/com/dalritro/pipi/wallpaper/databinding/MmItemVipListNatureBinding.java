package com.dalritro.pipi.wallpaper.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valmenix.mmbz.R;

/**
 * Binding for mm_item_vip_list_nature, a row of the MM VIP page's product list.
 */
public final class MmItemVipListNatureBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvOriginAmount;

  @NonNull
  public final TextView tvDoc;

  private MmItemVipListNatureBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.itemBackground = rootView.findViewById(R.id.itemBackground);
    this.tvGoodsName = rootView.findViewById(R.id.tvGoodsName);
    this.tvAmount = rootView.findViewById(R.id.tvAmount);
    this.tvAmountUnit = rootView.findViewById(R.id.tvAmountUnit);
    this.tvOriginAmount = rootView.findViewById(R.id.tvOriginAmount);
    this.tvDoc = rootView.findViewById(R.id.tvDoc);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MmItemVipListNatureBinding bind(@NonNull View rootView) {
    return new MmItemVipListNatureBinding(rootView);
  }
}
