package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import org.json.JSONObject

class WallPaperRepository {

    private var wallPaperListener: WallpaperListener? = null

    private var searchGuessListener: SearchGuessListener? = null

    fun setSearchGuessListener(listener: SearchGuessListener) {
        searchGuessListener = listener
    }

    fun setWallPaperListener(listener: WallpaperListener) {
        wallPaperListener = listener
    }

    /**
     * @desc 每次默认查询10个壁纸
     * @param keyword 关键词
     * @param type 加载类型
     * @param pageSize 每页10个值大小
     * @param page 需要请求的页数，从0开始
     */
    fun requestWallPapers(keyword: String, type: Int, pageSize: Int = 10, page: Int = 0) {
        val jsonParas = JSONObject().apply {
            put(StringDecoder.decode(""), keyword)
            put(StringDecoder.decode(""), type)
            put(StringDecoder.decode(""), pageSize)
            put(StringDecoder.decode(""), page)
        }
        WallpaperStatReporter().requestWallPaperList(jsonParas, object : NetRequest.NetRequestListener {
            override fun onSuccess(json: JSONObject?) {
                val datas = json?.run {
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        optString(StringDecoder.decode("")),
                        GsonUtils.getListType(WallPaperBean::class.java)
                    )
                }
                datas?.let { wallPaperListener?.showWallpapers(it, keyword) }
            }

            override fun onFailure2(json: JSONObject?) {
                wallPaperListener?.showLoading()
            }
        })
    }

    /**
     * 获取标签组
     */
    fun requestTagGroups(categoryId: Int, count: Int = 4, page: Int = 0) {
        val tagParam = JSONObject().apply {
            put(StringDecoder.decode(""), page)
            put(StringDecoder.decode(""), categoryId)
            put(StringDecoder.decode(""), count)
        }
        WallpaperStatReporter().requestTagGroupList(tagParam, object : NetRequest.NetRequestListener {
            override fun onSuccess(json: JSONObject?) {
                val data = json?.run {
                    GsonUtils.fromJson<ArrayList<TagGroupBean>>(
                        optString(StringDecoder.decode("")),
                        GsonUtils.getListType(TagGroupBean::class.java)
                    )
                }
            }

            override fun onFailure2(json: JSONObject?) {}
        })
    }

    /**
     * 请求搜索引导信息
     */
    fun requestSearchGuess() {
        WallpaperStatReporter().requestSearchGuess(object : NetRequest.NetRequestListener {
            override fun onSuccess(json: JSONObject?) {
                val info = json?.run {
                    GsonUtils.fromJson(optString(StringDecoder.decode("")), SearchGuessParentBean::class.java)
                }
                searchGuessListener?.onSearchGuessLoaded(info)
            }

            override fun onFailure2(json: JSONObject?) {
                searchGuessListener?.onSearchGuessLoaded(null)
            }
        })
    }
}
