/*
 * Shows a paged grid of pets loaded through PetListPresenter, above a header that mirrors the pets
 * PetOverlayManager currently holds. onFirstShow requests the page held in `page`. onPetsLoaded
 * replaces or appends the adapter data and advances `page` only after a full page, and the
 * adapter's load-more listener calls onFirstShow again for the next page. PetEvent and
 * PetChangedEvent from EventBus trigger refreshPetViews, which redraws the pet previews, empty
 * hint, open button and switch from the overlay manager's state. The switch suspends or resumes
 * the pets, and the open button leads to MyPetAct or a pet's detail.
 */
package com.dalritro.pipi.wallpaper.pet

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import java.io.FileInputStream
import kotlinx.android.synthetic.main.fragment_pet.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.PetChangedEvent
import unnamed.PetEvent
import unnamed.PetListCallback
import unnamed.PetListPresenter
import unnamed.PetOverlayManager
import unnamed.StringDecoder

class PetFragment : BaseFragment(), PetListCallback {
    /**
     * Created on first use and attached to this fragment, so onPetsLoaded and onLoadFailed receive
     * its results.
     */
    private val presenter: PetListPresenter by lazy { PetListPresenter().attach(this) }
    /**
     * The next 1-based page to request; page 1 replaces the list, and later pages append to it.
     */
    var page = 1
    var pageSize = 10
    private val adapter = PetListAdapter()
    
    // 桌宠开关状态
    var petSwitchOn = false
    
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetEvent) {
        // Removing the sticky event means a later register, from a recreated view, does not
        // deliver the same event again.
        EventBus.getDefault().removeStickyEvent(event)
        refreshPetViews()
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PetChangedEvent) {
        refreshPetViews()
    }

    
    override fun initViews() {
        super.initViews()
        
        // Reuses onFirstShow, so each load-more also runs super.onFirstShow() before requesting
        // the current `page`.
        adapter.loadMoreModule.setOnLoadMoreListener {
            onFirstShow()
        }
    }

    override fun setupViews() {
        super.setupViews()
        // Registered with each view and unregistered in onDestroyView, so events reach only a
        // fragment that has its views; a sticky PetEvent posted meanwhile comes on the next view.
        EventBus.getDefault().register(this)
        // Three pets per row.
        petList.layoutManager = GridLayoutManager(requireContext(),3)
        petList.adapter=adapter
    }


    override fun setupListeners() {
        super.setupListeners()
        imgOpenPet.setOnClickListener {
            // The button's role depends on whether the overlay manager has any pet views, matching
            // the image that refreshPetViews sets on it.
            if (PetOverlayManager.getPetViews().size > 0) {
                // 有宠物，跳转到我的宠物页面
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("yJyQ1r6f"),
                        StringDecoder.decode("ypyR1qew3ruk0a2p156R0L+R"),
                        StringDecoder.decode("yrCJ1LCN")
                    )
                )
                startActivity(Intent(requireContext(), MyPetAct::class.java))
            } else {
                // 没有宠物，直接使用第一个宠物进行预览
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("yJyQ1r6f"),
                        StringDecoder.decode("yI6w1KeZ3Z2V0b6E"),
                        StringDecoder.decode("yrCJ1LCN")
                    )
                )
                val list = adapter.data
                // With no list loaded yet, or an empty list, the tap does nothing.
                if (list.size > 0) {
                    val firstPet = list[0]
                    PetDetailAct.start(requireContext(), firstPet)
                }
            }
        }
        cbPetSwitch.setOnClickListener {
            // The flag and image change first, then the overlay is resumed or suspended to match.
            petSwitchOn = !petSwitchOn
            updateSwitchView(petSwitchOn)
            if (petSwitchOn) {
                // 开启状态：恢复宠物显示
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("yJyQ1r6f"),
                        StringDecoder.decode("yJyQ1r6f3Y+107Ke"),
                        StringDecoder.decode("yrCJ1LCN"),
                        StringDecoder.decode("yI6w1KeZ")
                    )
                )
                PetOverlayManager.resumePets()
            } else {
                // 关闭状态：暂停宠物显示
                EventTracker2.trackEvent(
                    StringDecoder.decode("XVdEQg=="),
                    EventTracker2.buildParams(
                        StringDecoder.decode("yJyQ1r6fCR0F"),
                        StringDecoder.decode("yJyQ1r6f"),
                        StringDecoder.decode("yJyQ1r6f3Y+107Ke"),
                        StringDecoder.decode("yrCJ1LCN"),
                        StringDecoder.decode("yLeD2KCb")
                    )
                )
                PetOverlayManager.suspendPets()
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // The position indexes adapter.data directly, so it refers to the list as it stands after
        // the latest setList or addData.
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            EventTracker2.trackEvent(
                StringDecoder.decode("XVdEQg=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJyQ1r6fCR0F"),
                    StringDecoder.decode("yJyQ1r6f"),
                    StringDecoder.decode("yJyQ1r6f3YO036qP"),
                    StringDecoder.decode("yrCJ1LCN"),
                    bean.wallpaperName.toString()
                )
            )
            PetDetailAct.start(requireContext(), bean)
        }
    }

    // 更新开关视图
    private fun updateSwitchView(isOn: Boolean) {
        petSwitchOn = isOn
        // For example, isOn true shows ic_switch_open_pet and false shows ic_switch_close_pet.
        val switchImageResId = if (isOn) {
            R.mipmap.ic_switch_open_pet
        } else {
            R.mipmap.ic_switch_close_pet
        }
        cbPetSwitch.setBackgroundResource(switchImageResId)
    }

    private fun refreshPetViews() {
        // All three previews are hidden first, so only a count of 1 or 2 shows any. With 3 or more
        // pets, no preview is shown while the empty hint stays hidden.
        imgSinglePet.visibility = View.GONE
        imgDoublePet1.visibility = View.GONE
        imgDoublePet2.visibility = View.GONE
        val pets = PetOverlayManager.getPetViews()
        when(pets.size){
            1 -> {
                imgSinglePet.visibility = View.VISIBLE
                val f0 = pets[0]
                loadPetAnimation(imgSinglePet, f0.getPet())
            }
            2 -> {
                imgDoublePet1.visibility = View.VISIBLE
                imgDoublePet2.visibility = View.VISIBLE
                val f0 = pets[0]
                loadPetAnimation(imgDoublePet1, f0.getPet())
                
                val f1 = pets[1]
                loadPetAnimation(imgDoublePet2, f1.getPet())
            }
        }
        if (pets.size == 0){
            clNoPetHint.visibility = View.VISIBLE
            imgOpenPet.setImageResource(R.mipmap.img_open_pet)
        }else{
            clNoPetHint.visibility = View.GONE
            imgOpenPet.setImageResource(R.mipmap.button_manage_pet)
        }
        petSwitchOn = PetOverlayManager.isSuspended()
        updateSwitchView(petSwitchOn)
    }

    override fun onPetsLoaded(beans: ArrayList<PetBean>) {
        // The first page replaces the data, so a reload from page 1 drops any earlier pages.
        if (page == 1) {
            adapter.setList(beans)
            if (beans.size == 0) {
                // The empty view is built only when the first page comes back with no items.
                val view =
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.findViewById<TextView>(R.id.tvEmptyForWallpaperList)
                    .text = StringDecoder.decode("y6iy16CA3oGU0Kuk156R0L+R1qaQSQ==")
                // 显示空布局
                adapter.setEmptyView(view)
            }
        } else {
            adapter.addData(beans)
        }
        // With pageSize 10, a page of 10 items completes the load and sets page to 2, while a page
        // of 7 ends load-more, so no further request is made.
        if (beans.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onFirstShow() {
        super.onFirstShow()
        // `page` is advanced only in onPetsLoaded, so repeated calls before a response request the
        // same page.
        presenter.loadPets(page, pageSize)
    }

    private fun loadPetAnimation(view: LottieAnimationView, pet: PetBean) {
        // A local Lottie file for LEFT_ANIM is preferred, and the pet's preview image is the
        // fallback when that file is missing.
        val animFile = PetOverlayManager.getAnimFile(pet, PetAnimLottie.LEFT_ANIM)
        if (animFile.exists()) {
            // Stopping the current animation before the new one is set avoids playing the old
            // composition; the file path serves as Lottie's cache key.
            view.cancelAnimation()
            view.setAnimation(FileInputStream(animFile), animFile.absolutePath)
            view.playAnimation()
        } else {
            ImageLoader.with(this).load(pet.previewImage).into(view)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Looked up through view with safe calls, because the view is already destroyed here and
        // the synthetic views would throw.
        view?.findViewById<LottieAnimationView>(R.id.imgSinglePet)?.cancelAnimation()
        view?.findViewById<LottieAnimationView>(R.id.imgDoublePet1)?.cancelAnimation()
        view?.findViewById<LottieAnimationView>(R.id.imgDoublePet2)?.cancelAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in setupViews, so each created view registers once.
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pet
    }

    /**
     * A failure marks load-more failed, leaving page unchanged, so tapping the footer requests the
     * same page again.
     */
    override fun onLoadFailed(code: Int) {
        adapter.loadMoreModule.loadMoreFail()
    }
}
