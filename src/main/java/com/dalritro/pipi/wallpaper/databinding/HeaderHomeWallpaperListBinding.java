/*
 * Wraps the views of the header_home_wallpaper_list layout: image entries, the RelativeLayouts
 * around some of them, and several TextViews. Each view is held in a public final field. The
 * inflate overloads inflate the layout and pass its root to bind. bind casts the root, looks up
 * every required child by id, and either builds the binding or throws for the first id it cannot
 * find. The field names do not always match the ids, so the pairs are noted below.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmenix.mmbz.R;

import unnamed.StringDecoder;

public final class HeaderHomeWallpaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root cast to ConstraintLayout; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView desktopIslandImage;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from id rlHomeAvatar, the RelativeLayout that bind looks up separately from
   * imgHomeAvatar.
   */
  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final ImageView petImage;

  @NonNull
  public final ImageView bellImage;

  /**
   * Filled from id rl_bell, the one id in this layout written in snake case.
   */
  @NonNull
  public final RelativeLayout bellLayout;

  @NonNull
  public final ImageView subjectImage;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final ImageView decorateImage;

  @NonNull
  public final ImageView videoCommunityImage;

  @NonNull
  public final ImageView textLockImage;

  /**
   * Filled from imgHomeQRCode; qrCodeLayout below comes from rlHomeQRCode.
   */
  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RelativeLayout qrCodeLayout;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final RelativeLayout transparentLayout;

  @NonNull
  public final ImageView soundImage;

  /**
   * Filled from tvSound, which bind looks up after the sound image and layout.
   */
  @NonNull
  public final TextView soundText;

  @NonNull
  public final RelativeLayout soundLayout;

  @NonNull
  public final ImageView chargeThemeImage;

  @NonNull
  public final TextView chargeThemeText;

  @NonNull
  public final RelativeLayout chargeThemeLayout;

  /**
   * Filled from id tv0; textView1 to textView5 below come from tv1 to tv5.
   */
  @NonNull
  public final TextView textView0;

  /**
   * Filled from id tvTextLock, the last lookup in bind.
   */
  @NonNull
  public final TextView textLockText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Arguments are taken by position. Many share a type, so swapping two ImageViews or two
   * TextViews at the call in bind still compiles but binds the wrong views. The argument order
   * here differs from the lookup order in bind.
   */
  private HeaderHomeWallpaperListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView desktopIslandImage,
      @NonNull ImageView avatarImage, @NonNull RelativeLayout avatarLayout,
      @NonNull ImageView petImage, @NonNull ImageView bellImage, @NonNull RelativeLayout bellLayout,
      @NonNull ImageView subjectImage, @NonNull ImageView recommendImage,
      @NonNull ImageView decorateImage, @NonNull ImageView videoCommunityImage,
      @NonNull ImageView textLockImage, @NonNull ImageView qrCodeImage,
      @NonNull RelativeLayout qrCodeLayout, @NonNull ImageView transparentImage,
      @NonNull RelativeLayout transparentLayout, @NonNull ImageView soundImage,
      @NonNull TextView soundText, @NonNull RelativeLayout soundLayout,
      @NonNull ImageView chargeThemeImage, @NonNull TextView chargeThemeText,
      @NonNull RelativeLayout chargeThemeLayout, @NonNull TextView textView0,
      @NonNull TextView textLockText, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.desktopIslandImage = desktopIslandImage;
    this.avatarImage = avatarImage;
    this.avatarLayout = avatarLayout;
    this.petImage = petImage;
    this.bellImage = bellImage;
    this.bellLayout = bellLayout;
    this.subjectImage = subjectImage;
    this.recommendImage = recommendImage;
    this.decorateImage = decorateImage;
    this.videoCommunityImage = videoCommunityImage;
    this.textLockImage = textLockImage;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
    this.transparentImage = transparentImage;
    this.transparentLayout = transparentLayout;
    this.soundImage = soundImage;
    this.soundText = soundText;
    this.soundLayout = soundLayout;
    this.chargeThemeImage = chargeThemeImage;
    this.chargeThemeText = chargeThemeText;
    this.chargeThemeLayout = chargeThemeLayout;
    this.textView0 = textView0;
    this.textLockText = textLockText;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the call returns the layout root.
    // Attaching happens below only on request.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.header_home_wallpaper_list, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeWallpaperListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Ids are checked in this order, so the exception names the first missing id in this
      // sequence; for example, if both imgHomeBell and tv3 are absent, imgHomeBell is reported.
      id = R.id.imgHomeAvatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.imgHomeBell;
      ImageView bellImage = rootView.findViewById(id);
      if (bellImage == null) {
        break missingId;
      }

      // Ids here are read from both com.valmenix.mmbz.R and com.dalritro.pipi.wallpaper.R. Each
      // lookup uses the class it names, so an edited id must be changed in the class that lookup
      // references.
      id = com.dalritro.pipi.wallpaper.R.id.imgHomeChargeTheme;
      ImageView chargeThemeImage = rootView.findViewById(id);
      if (chargeThemeImage == null) {
        break missingId;
      }

      id = R.id.imgHomeDecorate;
      ImageView decorateImage = rootView.findViewById(id);
      if (decorateImage == null) {
        break missingId;
      }

      id = R.id.imgHomeDesktopIsland;
      ImageView desktopIslandImage = rootView.findViewById(id);
      if (desktopIslandImage == null) {
        break missingId;
      }

      id = R.id.imgHomePet;
      ImageView petImage = rootView.findViewById(id);
      if (petImage == null) {
        break missingId;
      }

      id = R.id.imgHomeQRCode;
      ImageView qrCodeImage = rootView.findViewById(id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.imgHomeRecommend;
      ImageView recommendImage = rootView.findViewById(id);
      if (recommendImage == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.imgHomeSound;
      ImageView soundImage = rootView.findViewById(id);
      if (soundImage == null) {
        break missingId;
      }

      id = R.id.imgHomeSubject;
      ImageView subjectImage = rootView.findViewById(id);
      if (subjectImage == null) {
        break missingId;
      }

      id = R.id.imgHomeTextLock;
      ImageView textLockImage = rootView.findViewById(id);
      if (textLockImage == null) {
        break missingId;
      }

      id = R.id.imgHomeTransparent;
      ImageView transparentImage = rootView.findViewById(id);
      if (transparentImage == null) {
        break missingId;
      }

      id = R.id.imgHomeVideoCommunity;
      ImageView videoCommunityImage = rootView.findViewById(id);
      if (videoCommunityImage == null) {
        break missingId;
      }

      // Lookups switch here from images to the RelativeLayout containers.
      id = R.id.rl_bell;
      RelativeLayout bellLayout = rootView.findViewById(id);
      if (bellLayout == null) {
        break missingId;
      }

      id = R.id.rlChargeTheme;
      RelativeLayout chargeThemeLayout = rootView.findViewById(id);
      if (chargeThemeLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rlHomeAvatar;
      RelativeLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rlHomeQRCode;
      RelativeLayout qrCodeLayout = rootView.findViewById(id);
      if (qrCodeLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rlHomeTransparent;
      RelativeLayout transparentLayout = rootView.findViewById(id);
      if (transparentLayout == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.rlSound;
      RelativeLayout soundLayout = rootView.findViewById(id);
      if (soundLayout == null) {
        break missingId;
      }

      // TextView lookups start here and run tv0 to tv5, then the named text views.
      id = com.dalritro.pipi.wallpaper.R.id.tv0;
      TextView textView0 = rootView.findViewById(id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tv5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvChargeTheme;
      TextView chargeThemeText = rootView.findViewById(id);
      if (chargeThemeText == null) {
        break missingId;
      }

      id = com.dalritro.pipi.wallpaper.R.id.tvSound;
      TextView soundText = rootView.findViewById(id);
      if (soundText == null) {
        break missingId;
      }

      // This is the last required view. Once it is found, every local is non-null and the binding
      // can be built.
      id = com.dalritro.pipi.wallpaper.R.id.tvTextLock;
      TextView textLockText = rootView.findViewById(id);
      if (textLockText == null) {
        break missingId;
      }

      // The root is cast again and passed as rootView; it is the same object as contentLayout.
      return new HeaderHomeWallpaperListBinding((ConstraintLayout) rootView, contentLayout,
          desktopIslandImage, avatarImage, avatarLayout, petImage, bellImage, bellLayout,
          subjectImage, recommendImage, decorateImage, videoCommunityImage, textLockImage,
          qrCodeImage, qrCodeLayout, transparentImage, transparentLayout, soundImage, soundText,
          soundLayout, chargeThemeImage, chargeThemeText, chargeThemeLayout, textView0, textLockText,
          textView1, textView2, textView3, textView4, textView5);
    }
    // Reached only through a break. id holds the failed resource id, which getResourceName turns
    // into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded fixed prefix with the missing view's resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
