/*
 * Shows a paged, three-column grid of pets and, above it, a preview of the pets currently active
 * in PetOverlayManager. initData asks PetListPresenter for the current page, and the
 * PetListCallback methods onPetsLoaded and onLoadFailed either fill the adapter or mark load-more
 * as failed. The load-more listener calls initData again, so paging depends on the shared page
 * counter. The preview area, the "my pet" button image and the on/off switch are rebuilt by
 * refreshPets, which runs once from initTitle and again on every PetChangedEvent received through
 * EventBus. Clicks record EventTracker2 events before navigating or toggling the overlay.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import java.io.FileInputStream
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.PetListCallback
import unnamed.PetListPresenter
import unnamed.PetOverlayManager
import unnamed.PetChangedEvent
import unnamed.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PetAct : BaseActivity() ,PetListCallback {

    /**
     * Mirrors the switch background set in updateSwitch; onSwitchClick flips it, and refreshPets
     * resets it from PetOverlayManager.isPetEnabled.
     */
    private var switchOn = false
    /**
     * The next page to request, starting at 1; onPetsLoaded advances it only after a full page
     * arrives.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Lazy, so the presenter is created and attached on its first use in initData.
     */
    private val presenter by lazy { PetListPresenter().attachView(this) }
    private var adapter = PetListAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_pet
    }

    override fun setupListeners() {
        super.setupListeners()
        // The activity is captured once so each handler receives it as an explicit argument.
        val act = this
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(act, it)
        }
        findViewById<ImageView>(R.id.imgOpenPet).setOnClickListener {
            onOpenPetClick(act, it)
        }
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            onItemClick(act, baseQuickAdapter, view, i)
        }
        findViewById<TextView>(R.id.cbPetSwitch).setOnClickListener {
            onSwitchClick(act, it)
        }
    }

    private fun onCloseClick(act: PetAct, view:android.view.View){
        act.finish()
    }

    /**
     * 更新Switch状态
     */
    private fun updateSwitch(isEnable: Boolean) {
        switchOn = isEnable
        if (isEnable) {
            findViewById<TextView>(R.id.cbPetSwitch).setBackgroundResource(R.mipmap.ic_switch_open_pet)
        }else{
            findViewById<TextView>(R.id.cbPetSwitch).setBackgroundResource(R.mipmap.ic_switch_close_pet)
        }
    }

    /**
     * 点击我的宠物
     */
    private fun onOpenPetClick(act: PetAct, view:android.view.View){
        // 已有宠物时跳转到我的宠物列表界面，否则打开第一个宠物的详情
        if (PetOverlayManager.getPetViews().size > 0) {
            EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildTrackParams(
                    页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"),
                    页面ID = StringDecoder.decode("yJyQ1r6f"),
                    来源组件ID = StringDecoder.decode("ypyR1qew3ruk0a2p156R0L+R"),
                    action_type = StringDecoder.decode("yrCJ1LCN")
                )
            )
            // With at least one active pet, the button opens MyPetAct.
            act.startActivity(Intent(act, MyPetAct::class.java))
        }else{
            EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildTrackParams(
                    页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"),
                    页面ID = StringDecoder.decode("yJyQ1r6f"),
                    来源组件ID = StringDecoder.decode("yI6w1KeZ3Z2V0b6E"),
                    action_type = StringDecoder.decode("yrCJ1LCN")
                )
            )
            // Before the first page loads, or when it comes back empty, the list is empty and the
            // tap does nothing.
            val items = act.adapter.data
            if (items.size > 0) PetDetailAct.launcher.start(act, items[0])
        }
    }

    /**
     * 点击开关宠物
     */
    private fun onSwitchClick(act: PetAct, view:android.view.View){
        // The new state is computed from the field before updateSwitch overwrites it.
        val newState = !act.switchOn
        act.updateSwitch(newState)
        if (newState) {
            EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildTrackParams(
                    页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"),
                    页面ID = StringDecoder.decode("yJyQ1r6f"), 来源组件ID = StringDecoder.decode("yJyQ1r6f3Y+107Ke"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    作品名称 = StringDecoder.decode("yI6w1KeZ")
                )
            )
            PetOverlayManager.showPets()
        }else{
            EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildTrackParams(
                    页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"), 
                    页面ID = StringDecoder.decode("yJyQ1r6f"), 
                    来源组件ID = StringDecoder.decode("yJyQ1r6f3Y+107Ke"),
                    action_type = StringDecoder.decode("yrCJ1LCN"),
                    作品名称 = StringDecoder.decode("yLeD2KCb")
                )
            )
            PetOverlayManager.hidePets()
        }
    }

    /**
     * 点击宠物列表中的宠物
     */
    private fun onItemClick(act: PetAct, baseQuickAdapter: BaseQuickAdapter<*, *>, view:android.view.View, i:Int){
        // i indexes adapter.data directly, so the clicked pet is the item at that position.
        val pvf = act.adapter.data[i]
        EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
            EventTracker2.buildTrackParams(
                页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"),
                页面ID = StringDecoder.decode("yJyQ1r6f"),
                来源组件ID = StringDecoder.decode("yJyQ1r6f3YO036qP"),
                action_type = StringDecoder.decode("yrCJ1LCN"),
                作品名称 = pvf.wallpaperName.toString()
            )
        )
        PetDetailAct.launcher.start(act, pvf)
    }

    /**
     * Load-more reuses initData, which requests whatever page now holds, already advanced by the
     * previous full result.
     */
    private fun requestPage(act: PetAct) {
        act.initData()
    }

    override fun initData() {
        super.initData()
        // The result comes back through onPetsLoaded or onLoadFailed, which this class implements
        // as the PetListCallback.
        presenter.loadPetList(page, pageSize)
    }

    override fun onPetsLoaded(list: ArrayList<PetBean>) {
        // Page 1 replaces the list, while later pages append to it; the empty view is only set up
        // when the first page is empty.
        if (page == 1) {
            adapter.setList(list)
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                    StringDecoder.decode("y6iy16CA3oGU0Kuk156R0L+R1qaQSQ==")
                adapter.setEmptyView(emptyView)
            }
        } else {
            adapter.addData(list)
        }
        // With pageSize 10, a result of 10 items completes load-more and moves page from 1 to 2,
        // while 7 items ends paging and leaves page unchanged.
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * 刷新展示宠物数据
     */
    private fun refreshPets() {
        // All three preview views are hidden first, so going from two pets to one leaves no stale
        // animation visible.
        findViewById<LottieAnimationView>(R.id.imgSinglePet).setVisibility(View.GONE)
        findViewById<LottieAnimationView>(R.id.imgDoublePet1).setVisibility(View.GONE)
        findViewById<LottieAnimationView>(R.id.imgDoublePet2).setVisibility(View.GONE)
        val list = PetOverlayManager.getPetViews()
        // Only counts of 1 or 2 show previews; with 3 or more, no preview is shown, but the hint
        // is still hidden and the button still shows the manage image.
        when(list.size){
            1 -> {
                findViewById<LottieAnimationView>(R.id.imgSinglePet).setVisibility(View.VISIBLE)
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgSinglePet), list[0].getPetBean())
            }
            2 -> {
                findViewById<LottieAnimationView>(R.id.imgDoublePet1).setVisibility(View.VISIBLE)
                findViewById<LottieAnimationView>(R.id.imgDoublePet2).setVisibility(View.VISIBLE)
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgDoublePet1), list[0].getPetBean())
                loadPetAnimation(findViewById<LottieAnimationView>(R.id.imgDoublePet2), list[1].getPetBean())
            }
        }
        if (list.size == 0) {
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.img_open_pet)
        }else{
            findViewById<ConstraintLayout>(R.id.clNoPetHint).visibility = View.GONE
            findViewById<ImageView>(R.id.imgOpenPet).setImageResource(R.mipmap.button_manage_pet)
        }
        // The switch is re-synced to the overlay's real state on every refresh.
        updateSwitch(PetOverlayManager.isPetEnabled())
    }

    /**
     * Setting page back to 1 before calling initData makes the next result replace the list
     * instead of appending to it.
     */
    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage(): Int {
        return page
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun isSwitchOn(): Boolean {
        return switchOn
    }

    fun setSwitchOn(switchOn: Boolean) {
        this.switchOn = switchOn
    }

    /**
     * A failure marks load-more failed, leaving page unchanged, so tapping the footer requests the
     * same page again.
     */
    override fun onLoadFailed(id: Int) {
        adapter.loadMoreModule.loadMoreFail()
    }

    override fun initTitle() {
        super.initTitle()
        // The grid shows three pets per row.
        findViewById<RecyclerView>(R.id.petList).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.petList).adapter = adapter
        // Draws the preview once at startup; later updates come from onMessageEvent.
        refreshPets()
    }

    override fun initWidgets() {
        super.initWidgets()
        // Needed for onMessageEvent to receive events; it is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
        val act = this
        // Triggered by the adapter when the user scrolls to the end of a list that is not yet
        // marked ended.
        adapter.loadMoreModule.setOnLoadMoreListener {
            requestPage(act)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so an event is recorded each time the screen becomes visible
        // again.
        EventTracker2.trackEvent(StringDecoder.decode("XVdEQg=="),
            EventTracker2.buildTrackParams(
                页面路径 = StringDecoder.decode("yJyQ1r6fCR0F"),
                页面ID = StringDecoder.decode("yJyQ1r6f"),
                action_type = StringDecoder.decode("y6mt1LK/")
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Stops any running preview animations when the activity is destroyed.
        findViewById<LottieAnimationView>(R.id.imgSinglePet)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet1)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.imgDoublePet2)?.cancelAnimation()
    }

    private fun loadPetAnimation(imageView: LottieAnimationView, pet: PetBean){
        // Uses the pet's LEFT_ANIM Lottie file when it exists on disk, and otherwise falls back to
        // the static previewImage.
        val file = PetOverlayManager.getAnimFile(pet, PetAnimLottie.LEFT_ANIM)
        if (file.exists()){
            imageView.cancelAnimation()
            // The file's absolute path is passed as Lottie's cache key, so the same file is only
            // parsed once.
            imageView.setAnimation(FileInputStream(file), file.absolutePath)
            imageView.playAnimation()
        }else{
            ImageLoader.with(this).load(pet.previewImage).into(imageView)
        }
    }

    /**
     * MAIN thread mode lets refreshPets touch views directly, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetChangedEvent){
        refreshPets()
    }
}
