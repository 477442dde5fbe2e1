package com.dalritro.pipi.route.service

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.TabBean

interface INatureTabHelper: IProvider {
    fun execExtraTabAction(activity: FragmentActivity) = Unit

    fun getTabs(): ArrayList<TabBean>
}
