/*
 * Shows a centered popup that offers to replace one of the two pets already on screen with
 * petBean. On creation it takes the first two pet views from PetOverlayManager, loads their
 * previews and keeps them as pet1 and pet2, then wires the close button and the two replace
 * buttons. A replace click tracks an event, swaps the chosen pet for petBean, sends 1 to callBack
 * and dismisses. Every dismissal, however it is triggered, tracks one more event in onDismiss.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.PetOverlayManager
import unnamed.ResultCallback4
import unnamed.StringDecoder

/**
 * 当宠物已满2只时的弹窗
 */
class AddPet4DoubleDialog : BaseCenterPopupView {
    /**
     * callBack may be omitted; replace clicks then still replace and dismiss, with nothing
     * notified.
     */
    constructor(
        context: Context,
        petBean: PetBean,
        callBack: ResultCallback4<Int>? = null
    ) : super(context) {
        mContext = context
        this.petBean=petBean
        this.callBack=callBack
    }

    var mContext: Context
    var petBean: PetBean

    var callBack: ResultCallback4<Int>? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_double
    }

    override fun onCreate() {
        super.onCreate()
        loadPetPreviews()
        setClickListeners()
    }

    /**
     * Runs on every dismissal, so a close or replace click reports its own event and then this one
     * too.
     */
    override fun onDismiss() {
        super.onDismiss()
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y6mP17qU3Z2V0b6E14yI0Jyv"),
                operateType = StringDecoder.decode("y6mt1LK/")
            )
        )
    }



    /**
     * 选择替换宠物1
     */
    var pet1: PetBean? = null

    /**
     * 选择替换宠物2
     */
    var pet2: PetBean? = null

    /**
     * 加载宠物预览图
     */
    private fun loadPetPreviews() {
        // 加载宠物预览图
        val petViews = PetOverlayManager.getPetViews()
        // With fewer than two pet views nothing is loaded and pet1 and pet2 stay null. Both
        // replace buttons then skip the replacement but still call back with 1 and dismiss.
        if (petViews.size >= 2) {
            // 加载宠物1预览图
            pet1 = petViews[0].pet
            ImageLoader.with(mContext)
                .load(pet1?.previewImage)
                .into(findViewById<ImageView>(R.id.imgPet1))
            // 加载宠物2预览图
            pet2 = petViews[1].pet
            ImageLoader.with(mContext)
                .load(pet2?.previewImage)
                .into(findViewById<ImageView>(R.id.imgPet2))
        }
    }

    /**
     * 设置点击监听器
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            closeDialog()
        }
        findViewById<TextView>(R.id.tvReplacePet1).setOnClickListener {
            replacePet1()
        }
        findViewById<TextView>(R.id.tvReplacePet2).setOnClickListener {
            replacePet2()
        }
    }

    /**
     * 关闭弹窗
     */
    private fun closeDialog() {
        // 上报埋点
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y6mP17qU3Z2V0b6E14yI0Jyv"),
                StringDecoder.decode("yLeD2KCb"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        dismiss()
    }

    /**
     * 替换宠物1
     */
    private fun replacePet1() {
        // 上报埋点
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y6mP17qU3Z2V0b6E14yI0Jyv"),
                StringDecoder.decode("y6mP17qU"),
                StringDecoder.decode("yrCJ1LCN"),
                pet1?.wallpaperName ?: ""
            )
        )
        // The first shown pet is the one removed, and petBean takes its place.
        pet1?.let {
            PetOverlayManager.replacePet(
                it,petBean
            )
        }
        callBack?.call(1)
        dismiss()
    }

    /**
     * 替换宠物2
     */
    private fun replacePet2() {
        // 上报埋点
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y6mP17qU3Z2V0b6E14yI0Jyv"),
                StringDecoder.decode("y6mP17qU"),
                StringDecoder.decode("yrCJ1LCN"),
                pet2?.wallpaperName ?: ""
            )
        )
        // Same flow as replacePet1, but for the second pet. Its event carries that pet's name, or
        // an empty string when no pet was loaded.
        pet2?.let {
            PetOverlayManager.replacePet(
                it,petBean
            )
        }
        callBack?.call(1)
        dismiss()
    }



    override fun getMaxWidth(): Int {
        // Leaves 64dp of horizontal margin in total; for example, a 1080px screen at density 3
        // gives 1080 - 192 = 888px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }
}
