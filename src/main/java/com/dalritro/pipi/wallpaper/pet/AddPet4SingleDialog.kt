/*
 * A centered popup that offers to add petBean as another floating pet, or to swap it in for the
 * one pet already floating. When the views initialize, loadSelectedPet stores the sole floating
 * pet in pet1 and then the three click handlers are bound. Add and replace both report 1 through
 * callBack and dismiss the popup, while close only dismisses it. Each click, and each time the
 * popup is shown, passes encoded strings to EventTracker2.track.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.PetOverlayManager
import unnamed.ResultCallback4
import unnamed.StringDecoder

class AddPet4SingleDialog(context: Context, var petBean: PetBean, var callBack: ResultCallback4<Int>? = null) :
    BaseCenterPopupView(context) {

    // The floating pet, set only when exactly one pet is floating
    var pet1: PetBean? = null
    var mContext: Context = context

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_pet_for_single
    }


    /**
     * The popup is the screen width less 64dp, so a 1080px screen at density 3 gives 1080 - 192 =
     * 888px.
     */
    override fun getMaxWidth(): Int {
        val ret =
            ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(
                64f
            )
        return ret
    }

    override fun initViews() {
        super.initViews()
        // pet1 is read only once, here, so later changes to the floating pets do not reach this
        // popup while it is open.
        loadSelectedPet()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this::onCloseClick)
        findViewById<ConstraintLayout>(R.id.clAddPet).setOnClickListener(this::onAddPetClick)
        findViewById<ConstraintLayout>(R.id.clReplacePet).setOnClickListener(this::onReplacePetClick)
    }

    private fun onReplacePetClick(v: View) {
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y4WL1L2W3Z2V0b6E1KaI0oq31omP0Iel"),
                StringDecoder.decode("y6mP17qU3b2q0Jah262T"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )

        // With zero or several pets floating when the popup opened, pet1 is null, so nothing is
        // replaced, yet the callback still reports 1 and the popup closes.
        pet1?.also {
            PetOverlayManager.replacePet(it, petBean)
        }

        callBack?.call(1)
        dismiss()
    }

    private fun onAddPetClick(v: View) {
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y4WL1L2W3Z2V0b6E1KaI0oq31omP0Iel"),
                StringDecoder.decode("y5O82KqU3qWF05Wz"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )

        // The pet is added whatever the number of pets already floating; pet1 is not consulted.
        PetOverlayManager.addPetToService(petBean)
        callBack?.call(1)
        dismiss()
    }

    private fun onCloseClick(v: View) {
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y4WL1L2W3Z2V0b6E1KaI0oq31omP0Iel"),
                StringDecoder.decode("yLeD2KCb"),
                StringDecoder.decode("yrCJ1LCN")
            )
        )
        dismiss()
    }

    override fun onPopupShown() {
        super.onPopupShown()

        // This runs on every showing of the popup and passes null where the click handlers pass an
        // action string.
        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y4WL1L2W3Z2V0b6E1KaI0oq31omP0Iel"),
                null,
                StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    private fun loadSelectedPet() {
        PetOverlayManager.getPetViews().apply {
            // With zero or two or more pet views, pet1 stays null, which turns the replace action
            // into a plain dismiss.
            if (size == 1) {
                pet1 = this[0].getPet()
            }
        }
    }
}
