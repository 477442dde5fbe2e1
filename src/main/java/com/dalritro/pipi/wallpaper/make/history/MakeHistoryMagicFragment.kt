/*
 * Shows a magic list whose items all take their elementGroup from a single MagicBean. On first
 * show, the bean is fetched through a second HomePresenter. Once it arrives, the list page is
 * requested, and every returned item is stamped with the bean's group before the parent displays
 * it.
 */
package com.dalritro.pipi.wallpaper.make.history

import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.magic.MagicItemFragment
import unnamed.MagicBeanView

class MakeHistoryMagicFragment : MagicItemFragment(), MagicBeanView {

    private var presenter2 = HomePresenter(this)

    private var magicBean: MagicBean? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        presenter2.setMagicBeanView(this)
    }

    /**
     * Storing the bean before requesting the list is what onMagicListLoaded depends on.
     */
    override fun onMagicBeanLoaded(magicBean: MagicBean?) {
        this.magicBean = magicBean
        presenter.loadMagicList(page)
    }

    /**
     * A bean kept from an earlier load lets the list load directly without a second bean request.
     */
    override fun onFirstShow() {
        if (magicBean != null) {
            presenter.loadMagicList(page)
        } else {
            presenter2.loadMagicBean()
        }
    }

    override fun onMagicListLoaded(dataList: ArrayList<MagicBean>) {
        val list =  ArrayList<MagicBean>()
        dataList.forEach {
            list.add(
                it.apply {
                    // This mutates the incoming items in place. A null bean at this point throws.
                    elementGroup = magicBean!!.elementGroup
                }
            )
        }
        super.onMagicListLoaded(list)
    }


}
