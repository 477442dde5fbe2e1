/*
 * Binds the views of the header_search_pre_list layout: an ad container, two ConstraintLayout
 * Groups, a delete icon, two RecyclerViews and two TextViews. inflate creates the layout and
 * passes its root to bind. bind, also callable on its own, finds each child by id in a fixed order
 * and throws for the first one missing. A successful bind yields an object whose fields are all
 * non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmenix.mmbz.R;
import com.dalritro.pipi.wallpaper.base.custom.SuperFrameLayout;

import unnamed.StringDecoder;

public final class HeaderSearchPreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from id flAd and typed as the app's SuperFrameLayout, so the view under that id must be
   * that class or a subclass.
   */
  @NonNull
  public final SuperFrameLayout adLayout;

  /**
   * From groupGuessList. A ConstraintLayout Group is itself a View, so findViewById returns it
   * like any child.
   */
  @NonNull
  public final Group guessListGroup;

  @NonNull
  public final Group historyGroup;

  @NonNull
  public final ImageView historyDeleteImage;

  @NonNull
  public final RecyclerView guessListRecycler;

  @NonNull
  public final RecyclerView searchHistoryRecycler;

  /**
   * Filled from id tv2; unlike guessTitleText, the field name does not describe the view.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView guessTitleText;

  private HeaderSearchPreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperFrameLayout adLayout, @NonNull Group guessListGroup, @NonNull Group historyGroup,
      @NonNull ImageView historyDeleteImage, @NonNull RecyclerView guessListRecycler,
      @NonNull RecyclerView searchHistoryRecycler, @NonNull TextView textView2,
      @NonNull TextView guessTitleText) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.guessListGroup = guessListGroup;
    this.historyGroup = historyGroup;
    this.historyDeleteImage = historyDeleteImage;
    this.guessListRecycler = guessListRecycler;
    this.searchHistoryRecycler = searchHistoryRecycler;
    this.textView2 = textView2;
    this.guessTitleText = guessTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchPreListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchPreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root and not attach it; parent, if given, still
    // supplies layout params.
    View root = inflater.inflate(com.dalritro.pipi.wallpaper.R.layout.header_search_pre_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchPreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; flAd is
      // checked first.
      id = R.id.flAd;
      SuperFrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.groupGuessList;
      Group guessListGroup = rootView.findViewById(id);
      if (guessListGroup == null) {
        break missingId;
      }

      id = R.id.groupHistory;
      Group historyGroup = rootView.findViewById(id);
      if (historyGroup == null) {
        break missingId;
      }

      id = R.id.imgSearchHistoryDelete;
      ImageView historyDeleteImage = rootView.findViewById(id);
      if (historyDeleteImage == null) {
        break missingId;
      }

      id = R.id.rcvGuessList;
      RecyclerView guessListRecycler = rootView.findViewById(id);
      if (guessListRecycler == null) {
        break missingId;
      }

      id = R.id.rcvSearchHistoryList;
      RecyclerView searchHistoryRecycler = rootView.findViewById(id);
      if (searchHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvGuessTitle;
      TextView guessTitleText = rootView.findViewById(id);
      if (guessTitleText == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a ConstraintLayout
      // throws ClassCastException at this point, not the missing-view exception.
      return new HeaderSearchPreListBinding((ConstraintLayout) rootView, adLayout, guessListGroup,
          historyGroup, historyDeleteImage, guessListRecycler, searchHistoryRecycler, textView2,
          guessTitleText);
    }
    // Reached only by a break. id holds the failed resource id, which getResourceName turns into
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded fixed prefix with that resource name appended.
    throw new NullPointerException(StringDecoder.decode("YFtDQl5YXxNHU0ZYW0JUUxZOWlBBF1pbRFkXf3wJFQ==").concat(missingId));
  }
}
