/*
 * Wraps the views of the header_home_quike_entrance layout in one object whose final fields hold
 * direct references to them. Callers either use an inflate overload, which inflates the layout and
 * hands its root to bind, or call bind on a view already inflated from that layout. bind looks up
 * each required child in a fixed order and throws on the first one it cannot find, so a returned
 * binding has no null fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class HeaderHomeQuikeEntranceBinding implements ViewBinding {
  /**
   * The layout's root; bind passes the same cast object here and to contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout fourKLayout;

  @NonNull
  public final ImageView fourKEntranceImage;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final ImageView chargeImage;

  @NonNull
  public final ImageView hotEntranceImage;

  /**
   * Filled from id imgTransparent; the view under that id must be a LottieAnimationView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView transparentAnimation;

  @NonNull
  public final LinearLayout specialLayout;

  @NonNull
  public final LinearLayout transparentLayout;

  private HeaderHomeQuikeEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout fourKLayout,
      @NonNull ImageView fourKEntranceImage, @NonNull LinearLayout chargeLayout,
      @NonNull ImageView chargeImage, @NonNull ImageView hotEntranceImage,
      @NonNull LottieAnimationView transparentAnimation, @NonNull LinearLayout specialLayout,
      @NonNull LinearLayout transparentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fourKLayout = fourKLayout;
    this.fourKEntranceImage = fourKEntranceImage;
    this.chargeLayout = chargeLayout;
    this.chargeImage = chargeImage;
    this.hotEntranceImage = hotEntranceImage;
    this.transparentAnimation = transparentAnimation;
    this.specialLayout = specialLayout;
    this.transparentLayout = transparentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root and not the parent; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.header_home_quike_entrance, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeQuikeEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Because the lookups run in this order, when several views are missing only img4kEntrance,
      // or the earliest missing id after it, is reported.
      id = R.id.img4kEntrance;
      ImageView fourKEntranceImage = rootView.findViewById(id);
      if (fourKEntranceImage == null) {
        break missingId;
      }

      id = R.id.imgCharge;
      ImageView chargeImage = rootView.findViewById(id);
      if (chargeImage == null) {
        break missingId;
      }

      id = R.id.imgHotEntrance;
      ImageView hotEntranceImage = rootView.findViewById(id);
      if (hotEntranceImage == null) {
        break missingId;
      }

      id = R.id.imgTransparent;
      LottieAnimationView transparentAnimation = rootView.findViewById(id);
      if (transparentAnimation == null) {
        break missingId;
      }

      id = R.id.ll4K;
      LinearLayout fourKLayout = rootView.findViewById(id);
      if (fourKLayout == null) {
        break missingId;
      }

      id = R.id.llCharge;
      LinearLayout chargeLayout = rootView.findViewById(id);
      if (chargeLayout == null) {
        break missingId;
      }

      // The root itself serves as contentLayout. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the six lookups above have succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.llSpecial;
      LinearLayout specialLayout = rootView.findViewById(id);
      if (specialLayout == null) {
        break missingId;
      }

      id = R.id.llTransparent;
      LinearLayout transparentLayout = rootView.findViewById(id);
      if (transparentLayout == null) {
        break missingId;
      }

      // The same object is passed as both rootView and contentLayout.
      return new HeaderHomeQuikeEntranceBinding(contentLayout, contentLayout,
          fourKLayout, fourKEntranceImage, chargeLayout, chargeImage, hotEntranceImage,
          transparentAnimation, specialLayout, transparentLayout);
    }
    // Reached only through a break. id still holds the failed resource id, and getResourceName
    // turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded fixed prefix with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
