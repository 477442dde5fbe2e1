/*
 * Adapts a network response to two lambdas: the presenter turns success JSON into a BaseBean list
 * for successCallback, while a failure response runs failureCallback.
 */
package com.dalritro.pipi.wallpaper.home

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.constants.Tag

import org.json.JSONObject

import unnamed.NetRequest

class HomeDataCallback(
    private val successCallback: (ArrayList<BaseBean>) -> Unit,
    private val presenter: HomePresenter,
    private val failureCallback: () -> Unit
) : NetRequest.ResponseCallback {
    override fun onFailure2(json: JSONObject?) {
        failureCallback()
    }

    override fun onSuccess(json: JSONObject?) {
        try {
            successCallback(presenter.parseBeanList(json))
        } catch (e: Exception) {
            Tag.printLog(e.message.toString())
            failureCallback()
        }
    }
}
