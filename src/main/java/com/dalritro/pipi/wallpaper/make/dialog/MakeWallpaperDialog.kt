/*
 * Shows a bottom popup with a three-column grid of wallpaper-making options, each pairing a
 * decoded label with an icon. Tapping an option first asks for permission through
 * PermissionRequester. Once permission is granted, the option's label chooses a single or multiple
 * media picker and the maker screen class to pass along. The picker reports back through
 * ChooseCallback, which hands the selection type, screen class and picked media to
 * startMakeActivities. That method builds a MakeWallpaperParameters for each picked item, starts
 * the screen with it as an extra, then dismisses the popup.
 */
package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.DeviceInformation
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.make.MakeWallpaperParameters
import com.dalritro.pipi.wallpaper.make.chargeo.MakeChargeoActivity
import com.dalritro.pipi.wallpaper.make.landing.MakeLandingActivity
import com.dalritro.pipi.wallpaper.make.magic.MakeMagicActivity
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity
import com.dalritro.pipi.wallpaper.make.video.MakeVideoActivity
import com.dalritro.pipi.wallpaper.make.wechat.MakeWeChatActivity

import unnamed.FlagsProvider
import unnamed.PermissionRequester
import unnamed.PictureSelectorHelper
import unnamed.ResultCallback4
import unnamed.StringDecoder

class MakeWallpaperDialog(activity: Activity) : BaseBottomPopupView(activity) {

    /**
     * Host activity used to request permissions, open the picker, build intents and start the
     * maker screens.
     */
    var activity: Activity = activity
    /**
     * Insertion order sets grid order. Each label is decoded from the same literal that
     * startMakeByType compares against, so a label changed here must also change in that when, or
     * taps on it open nothing.
     */
    var dataList = mutableListOf<Adapter.MakeItem>().apply {
        add(Adapter.MakeItem(StringDecoder.decode("yLiY17e33ZC00Y2V"), R.mipmap.ic_make_dongtai))
        add(Adapter.MakeItem(StringDecoder.decode("fGMf1ImY3IyU0a2D2rKV"), R.mipmap.ic_make_qq))
        add(Adapter.MakeItem(StringDecoder.decode("xK+p17e33ZC00Y2V"), R.mipmap.ic_make_jingtai))
        add(Adapter.MakeItem(StringDecoder.decode("xLW91L2t3ZC00Y2V"), R.mipmap.ic_make_gravity))
        add(Adapter.MakeItem(StringDecoder.decode("y7631Ieg0Z6h0IS4"), R.mipmap.ic_make_finger))
        add(Adapter.MakeItem(StringDecoder.decode("yLe11qOD3bmd0aOW"), R.mipmap.ic_make_battery))
    }

    /**
     * Lazy, so the adapter is built on first use in initViews and holds this same list instance,
     * not a copy.
     */
    val adapter: Adapter by lazy { Adapter().apply { setNewInstance(dataList) } }
    override fun getImplLayoutId(): Int = R.layout.dialog_make_wallpaper

    /**
     * The click listener looks items up in adapter.data, which is this popup's dataList instance.
     */
    override fun initViews() {
        super.initViews()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { dismiss() }

        val rcvList = findViewById<RecyclerView>(R.id.rcvList)
        // Three columns, so the six options fill two rows.
        rcvList.layoutManager = GridLayoutManager(rcvList.context, 3)
        rcvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            try {
                val item = adapter.data[position]
                requestPermissionAndStart(item)
            } catch (_: Exception) {
            }
        }
    }

    class Adapter : BaseQuickAdapter<Adapter.MakeItem, BaseViewHolder>(R.layout.item_make_wallpaper_dialog_list) {
        /**
         * Both fields are mutable, and name also serves as the key in startMakeByType, so editing
         * it changes which maker screen a tap leads to, if any.
         */
        data class MakeItem(
            var name: String,
            var resId: Int
        )

        override fun convert(holder: BaseViewHolder, item: MakeItem) {
            holder.itemView.findViewById<ImageView>(R.id.imgIcon).setImageResource(item.resId)
            holder.itemView.findViewById<TextView>(R.id.tvDes).text = item.name
        }
    }


    /**
     * The maker flow continues only from onGranted; on denial nothing runs and the popup stays
     * open.
     */
    private fun requestPermissionAndStart(item: Adapter.MakeItem) {
        PermissionRequester.requestPermission(activity, object :
            PermissionUtils.SimpleCallback {
            override fun onGranted() {
                startMakeByType(item)
            }
            override fun onDenied() {}
        })
    }

    // Opens the media picker for the chosen item; the result starts the matching maker screen.
    private fun startMakeByType(item: Adapter.MakeItem){
        // The when has no else branch, so a name that matches none of these literals opens no
        // picker.
        when(item.name){
            // Video, WeChat and Chargeo screens use the single-media picker, and the other three
            // use the multiple-media picker; the first argument is a separate decoded string for
            // each option.
            StringDecoder.decode("yLiY17e33ZC00Y2V") -> PictureSelectorHelper.pickSingleMedia(
                StringDecoder.decode("yLiY17e3"),
                activity!!, MakeVideoActivity::class.java, ChooseCallback()
            )
            StringDecoder.decode("fGMf1ImY3IyU0a2D2rKV") -> PictureSelectorHelper.pickSingleMedia(
                StringDecoder.decode("yqie2bWS"),
                activity!!, MakeWeChatActivity::class.java, ChooseCallback()
            )
            StringDecoder.decode("xK+p17e33ZC00Y2V") -> PictureSelectorHelper.pickMultipleMedia(
                StringDecoder.decode("xK+p17e3"),
                activity!!, MakePictureActivity::class.java, ChooseCallback()
            )
            StringDecoder.decode("xLW91L2t3ZC00Y2V") -> PictureSelectorHelper.pickMultipleMedia(
                StringDecoder.decode("xLW91L2t"),
                activity!!, MakeLandingActivity::class.java, ChooseCallback()
            )
            StringDecoder.decode("y7631Ieg0Z6h0IS4") -> PictureSelectorHelper.pickMultipleMedia(
                StringDecoder.decode("y7631Ieg37qM0KKl"),
                activity!!, MakeMagicActivity::class.java, ChooseCallback()
            )
            StringDecoder.decode("yLe11qOD3bmd0aOW") -> PictureSelectorHelper.pickSingleMedia(
                StringDecoder.decode("yLe11qOD"),
                activity!!, MakeChargeoActivity::class.java, ChooseCallback()
            )
        }
    }

    /**
     * Inner, so the callback can reach this popup's activity and dismiss through
     * startMakeActivities.
     */
    inner class ChooseCallback : ResultCallback4<PictureSelectorHelper.SelectionResult> {
        override fun call(result: PictureSelectorHelper.SelectionResult) {
            startMakeActivities(
                result.selectionType,
                result.cls,
                result.itemsList
            )
        }
    }

    private fun startMakeActivities(
        selectionType: Int,
        cls: Class<*>,
        mutableList: ArrayList<LocalMedia>
    ) {

        val activity = activity
        // For a selection type equal to neither FlagsProvider value, no screen starts, but dismiss
        // still runs below.
        if (selectionType == FlagsProvider.getImageType()) {
            // Starts one activity per picked item, so picking three images starts three maker
            // screens in order, the last one on top.
            mutableList.forEach {
                val parameters = MakeWallpaperParameters()
                parameters.id = it.id.toString()
                parameters.path = it.path
                parameters.name = buildFileName(it.id, it.mimeType)
                parameters.size = it.size
                parameters.mimeType = it.mimeType
                val intent = Intent(activity, cls)
                // Both branches use the same extra key, so each receiving screen must read the
                // parameters under that key.
                intent.putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), parameters)
                activity.startActivity(intent)
            }
        } else if (selectionType == FlagsProvider.getVideoType()) {
            mutableList.forEach {
                val parameters = MakeWallpaperParameters()
                parameters.id = it.id.toString()
                parameters.path = it.path
                parameters.name = buildFileName(it.id, it.mimeType)
                parameters.size = it.size
                parameters.mimeType = it.mimeType
                val intent = Intent(activity, cls)
                intent.putExtra(StringDecoder.decode("QFNbVGBXVF9FV0dIQGBQRVdVVkFTRV4="), parameters)
                activity.startActivity(intent)
            }
        }
        dismiss()
    }
    /**
     * Joins the id, an underscore, the device id, a decoded separator, the current time in
     * milliseconds, another decoded piece and the extension. For id 42 the name begins with "42_"
     * and then the device id. When MimeTypeMap has no extension for the type, the result is null,
     * and StringBuffer appends the text "null". The timestamp makes names differ between calls
     * made at different milliseconds.
     */
    private fun buildFileName(id: Long, mimeType: String): String {
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        val stringBuilder = StringBuffer()
            .append(id.toString() + "_")
            .append(DeviceInformation.getDeviceId())
            .append(StringDecoder.decode("cg=="))
            .append(System.currentTimeMillis())
            .append(StringDecoder.decode("Aw=="))
            .append(extension)
        return stringBuilder.toString()
    }
}
