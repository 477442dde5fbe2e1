/*
 * Caches the banner item's root, name text and avatar image views, found once when the holder is
 * created so binding needs no repeated lookups.
 */
package com.dalritro.pipi.wallpaper.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.valmenix.mmbz.R

class VipBannerHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {

    var rootView: View = itemView
    var authorName: TextView = itemView.findViewById(R.id.tvAuthorName)
    var authorPhoto: ImageView = rootView.findViewById(R.id.imgAuthorPhoto)
}
