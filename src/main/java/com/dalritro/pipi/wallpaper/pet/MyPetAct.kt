/*
 * Screen listing pets in a three-column grid, where tapping one hands it to PetOverlayManager to
 * float. It acts as the PetListView of PetListPresenter: the view is attached in initWidgets,
 * initData asks for the list, and the presenter answers through showPetList or showNoNet. Both
 * answers call AppManager.setPetListState. The activity subscribes to EventBus between initWidgets
 * and onDestroy, so each PetAddedEvent redraws the grid and the in-use labels follow the overlay.
 * Tapping the no-network panel retries initData at most once per second.
 */
package com.dalritro.pipi.wallpaper.pet

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.PetAddedEvent
import unnamed.PetListPresenter
import unnamed.PetListView
import unnamed.PetOverlayManager
import unnamed.StringDecoder

class MyPetAct : BaseActivity(), PetListView {

    var adapter = MyPetAdapter()

    var presenter = PetListPresenter()

    override fun getLayoutId(): Int {
        return R.layout.activity_my_pet
    }

    override fun initWidgets() {
        super.initWidgets()
        // This must stay paired with the unregister call in onDestroy; otherwise EventBus keeps a
        // reference to the finished activity and keeps delivering events to it.
        EventBus.getDefault().register(this)
        presenter.attachView(this)
    }

    override fun bindEvents() {
        super.bindEvents()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener(this::onCloseClick)
        adapter.setOnItemClickListener(this::onPetItemClick)
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener(this::onNoNetClick)
    }

    override fun initData() {
        super.initData()
        // Retries from the no-network panel also come through here, so the pet state is checked
        // again before each load.
        AppManager.checkPetState()
        presenter.loadPetList()
    }

    override fun initTitle() {
        super.initTitle()
        findViewById<RecyclerView>(R.id.rcvMyPetList).layoutManager =
            GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rcvMyPetList).adapter = adapter
    }

    override fun showPetList(petList: ArrayList<PetBean>) {
        AppManager.setPetListState()
        // This hides the panel that showNoNet makes visible, so a successful retry takes the error
        // screen away.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
        adapter.setList(petList)
    }

    override fun showNoNet(code: Int) {
        AppManager.setPetListState()
        // The error code is ignored, and any list shown earlier stays in the adapter behind the
        // panel.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()

        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y7qh1q2y3Z2V0b6E"),
                null, StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onPetItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The lambda parameter named adapter shadows the property, so this.adapter is needed to
        // reach the MyPetAdapter data.
        val pet = this.adapter.data[position]

        EventTracker2.track(
            StringDecoder.decode("XVdEQg=="), EventTracker2.buildTrackParams(
                StringDecoder.decode("yJyQ1r6fCR0F"),
                StringDecoder.decode("y7qh1q2y3Z2V0b6E"),
                StringDecoder.decode("yI6w1KeZ3Z2V0b6E"),
                StringDecoder.decode("yrCJ1LCN"),
                "${pet.wallpaperName}"
            )
        )

        // The grid is not refreshed here; it only changes once a PetAddedEvent arrives.
        PetOverlayManager.addPet(this, pet)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pb: PetAddedEvent) {
        // A full rebind is needed because each row's in-use state is computed inside convert from
        // the current overlay views.
        adapter.notifyDataSetChanged()
    }

    private fun onNoNetClick(v: View) {
        // isValid returns false for a second click on the same view within 1000 ms, so rapid taps
        // do not start overlapping loads.
        if (!DebouncingUtils.isValid(findViewById<ConstraintLayout>(R.id.clNoNetRoot), 1000L)) {
            return
        }
        initData()
    }
}
