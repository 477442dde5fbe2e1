/*
 * Bottom popup that shows age strings in a two-column grid and posts the chosen one. A tap on a
 * row calls AgeAdapter.updateSelection and records that row's string. Confirm starts a request
 * through WallpaperStatReporter, with this dialog as the callback, and closes the popup without
 * waiting for the reply. onSuccess hands the recorded age to the listener and onFailure2 hands it
 * null. The close button also hands it null. onDismiss shows a toast only when no submit was
 * started.
 */
package com.dalritro.pipi.wallpaper.mine.userinfo

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import org.json.JSONObject
import unnamed.AgeListener
import unnamed.NetRequest
import unnamed.StringDecoder
import unnamed.WallpaperStatReporter

class AgeDialog(
    context: Context,
    list: ArrayList<String>,
    v: AgeListener?,
) : BaseBottomPopupView(context), NetRequest.ResponseCallback {

    var mContext = context
    var data =list
    var listener = v
    private var selectedAge: String? = null
    private var selectedIndex = 0
    private val adapter = AgeAdapter()

    /**
     * Set before the request is sent, so the dismiss that onConfirmClick triggers right away skips
     * the toast in onDismiss.
     */
    private var isSubmitted = false

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_age
    }

    private fun submitAge() {
        isSubmitted = true
        val jsonObject = JSONObject()
        // selectedAge is still null here if the list was empty and no row was tapped.
        jsonObject.put(StringDecoder.decode("TFVVdVJFWw=="), selectedAge)
        WallpaperStatReporter().postAge(jsonObject, this)
    }

    private fun onConfirmClick(view: View) {
        submitAge()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        listener?.onResult(null)
        dismiss()
    }

    private fun onItemSelected(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Written on each tap but read only once, in onCreate, to set the initial age.
        selectedIndex = position
        this.adapter.updateSelection(position)
        // The position comes from the adapter's click listener, so it indexes this same data list.
        // The element is cast to String, which matches AgeAdapter's item type.
        selectedAge =
            adapter.data[position] as String
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<RecyclerView>(R.id.ageRecyclerView).layoutManager = GridLayoutManager(context, 2)
        adapter.setList(data)
        findViewById<RecyclerView>(R.id.ageRecyclerView).adapter = adapter

        findViewById<ImageView>(R.id.close).setOnClickListener { onCloseClick(it) }

        findViewById<TextView>(R.id.confirm).setOnClickListener { onConfirmClick(it) }

        // The lambda's adapter parameter shadows the field, which is why onItemSelected refers to
        // this.adapter to update the highlight.
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemSelected(adapter, view, position)
        }

        // Index 0 here; an empty list leaves it null.
        selectedAge = adapter.data.getOrNull(selectedIndex) as String?
    }

    override fun onFailure2(obj: JSONObject?) {
        listener?.onResult(null)
        Toast.makeText(context, StringDecoder.decode("yo+h1oyq3ZeE3oOI3Yyr0o+M2ouy3q271rqe05yC3YKS"), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!isSubmitted) {
            Toast.makeText(context, StringDecoder.decode("y7CY16uc0bO80LyE14mF3oi8"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reports the age recorded when confirm was tapped, not one read from the response.
     */
    override fun onSuccess(obj: JSONObject?) {
        listener?.onResult(selectedAge)
        Toast.makeText(context, StringDecoder.decode("xZyO1oqY3rul072y"), Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
