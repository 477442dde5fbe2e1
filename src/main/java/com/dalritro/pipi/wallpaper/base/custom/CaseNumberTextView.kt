package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

class CaseNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    // 视图缓存
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    init {
        setOnClickListener(null)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            openWebsite()
        }
    }

    private fun openWebsite() {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intent = Intent(StringDecoder.decode(""), uri)
        context.startActivity(intent)
    }

    // 清空缓存
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findViewCached(id: Int): View? {
        // 首先检查缓存
        viewCache[id]?.let { return it }

        // 如果缓存中没有，使用原始查找方法
        val view = findViewById<View?>(id)

        // 如果找到了，放入缓存
        view?.let {
            viewCache[id] = it
        }

        return view
    }
}
