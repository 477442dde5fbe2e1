package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import unnamed.PetOverlayManager
import com.dalritro.pipi.wallpaper.R

/**
 * The small window a floating pet opens when tapped: its picture and name, a button that sends the
 * pet away and one that closes the window.
 */
class PetDialog(private val context: Context) {

    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    private val view: View = LayoutInflater.from(context).inflate(R.layout.layout_pet_dialog, null)
    private var shown = false

    private val params = WindowManager.LayoutParams().apply {
        type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.CENTER
        width = WindowManager.LayoutParams.WRAP_CONTENT
        height = WindowManager.LayoutParams.WRAP_CONTENT
    }

    fun showPet(bean: PetBean) {
        Glide.with(context).load(bean.previewImage).into(view.findViewById<ImageView>(R.id.imgPet))
        view.findViewById<TextView>(R.id.tvPetName).text = bean.wallpaperName ?: ""
        view.findViewById<View>(R.id.tvRemovePet).setOnClickListener {
            dismiss()
            PetOverlayManager.removePetFromService(bean)
        }
        view.findViewById<View>(R.id.imgClose).setOnClickListener { dismiss() }
        if (!shown) {
            windowManager.addView(view, params)
            shown = true
        }
    }

    fun dismiss() {
        if (shown) {
            windowManager.removeView(view)
            shown = false
        }
    }
}
