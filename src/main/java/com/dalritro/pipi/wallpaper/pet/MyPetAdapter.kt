/*
 * Grid adapter that binds a pet's name, its preview image and whether it is currently floating. A
 * pet counts as in use when any view from PetOverlayManager holds a pet with the same id, and then
 * the "using" label and the cancel button are both shown. Pressing cancel removes the pet from the
 * overlay service and hides both views on that row without rebinding the list.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.PetOverlayManager
import unnamed.StringDecoder

class MyPetAdapter : BaseQuickAdapter<PetBean, BaseViewHolder>(R.layout.item_my_pet_list) {

    override fun convert(helper: BaseViewHolder, item: PetBean) {
        helper.itemView.findViewById<TextView>(R.id.tvName).text =
            item.wallpaperName ?: ""
        ImageLoader.with(context)
            .load(item.previewImage)
            .into(helper.itemView.findViewById<ImageView>(R.id.imgPreView))

        helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).visibility =
            if (isPetUsed(item)) View.VISIBLE else View.GONE
        helper.itemView.findViewById<TextView>(R.id.tvUseIng).visibility =
            if (isPetUsed(item)) View.VISIBLE else View.GONE

        // The listener is set again on every bind so that it captures the item currently shown by
        // this recycled holder; while the button is GONE it cannot be clicked.
        helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet)
            .setOnClickListener { view ->
                onUsePetClick(item, helper, view)
            }
    }

    private fun onUsePetClick(data: PetBean, helper: BaseViewHolder, view: View) {
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y7qh1q2y3Z2V0b6E"),
                StringDecoder.decode("yL2m14G+3Y+106eC"),
                StringDecoder.decode("yrCJ1LCN"),
                "${data.wallpaperName}"
            )
        )

        PetOverlayManager.removePetFromService(data)
        // Only this row's views are changed, so the other rows keep whatever state they had when
        // they were last bound.
        helper.itemView.findViewById<TextView>(R.id.tvUseIng).visibility = View.GONE
        helper.itemView.findViewById<TextView>(R.id.tvCancelOpenPet).visibility = View.GONE
    }

    private fun isPetUsed(data: PetBean): Boolean {
        var ret = false
        // Every pet view is scanned with no early exit, and the match is by id only, so a
        // different PetBean instance with an equal id still counts as used.
        PetOverlayManager.getPetViews().forEach {
            if(it.getPet().id == data.id){
                ret = true
            }
        }
        return ret
    }
}
