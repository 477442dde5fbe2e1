package com.dalritro.pipi.wallpaper.detail.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.adapter.SetSuccessRecommendListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject
import unnamed.ItemClickCallback
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

/**
 * 设置成功推荐弹窗中一个分类下的推荐列表
 */
class SetSuccessRecommendItemFragment : BaseFragment() {

    private var tabCode: String = ""
    private var bean: BaseBean? = null
    private var setSuccessScene: SetSuccessScene? = null
    private var itemClickCallback: ItemClickCallback? = null
    private val adapter by lazy { SetSuccessRecommendListAdapter(tabCode) }

    fun setTabCode(tabCode: String) {
        this.tabCode = tabCode
    }

    fun setBean(bean: BaseBean?) {
        this.bean = bean
    }

    fun setSetSuccessScene(scene: SetSuccessScene) {
        setSuccessScene = scene
    }

    fun setItemClickCallback(callback: ItemClickCallback) {
        itemClickCallback = callback
    }

    override fun getLayoutId(): Int = R.layout.fragment_set_success_recommend_item

    override fun initViews() {
        super.initViews()
        val rcv = requireView().findViewById<RecyclerView>(R.id.rcvRecommend)
        rcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rcv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            itemClickCallback?.onItemClick(adapter.data[position], tabCode)
        }
    }

    override fun onFirstShow() {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), tabCode)
        WallpaperStatReporter().postRequest(params, "requestSetSuccessRecommend", object : NetRequest.ResponseCallback {
            override fun onSuccess(json: JSONObject?) {
                val list: ArrayList<WallPaperBean> = GsonUtils.fromJson(
                    json?.optString(StringDecoder.decode("")) ?: return,
                    GsonUtils.getListType(WallPaperBean::class.java)
                ) ?: return
                activity?.runOnUiThread { adapter.setList(list.filter { it.id != (bean as? WallPaperBean)?.id }) }
            }

            override fun onFailure(json: JSONObject?) {}
        })
    }
}
