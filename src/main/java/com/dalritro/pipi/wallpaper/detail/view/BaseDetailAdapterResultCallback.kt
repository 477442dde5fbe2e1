/*
 * Callback that accepts a String result and ignores it.
 */
package com.dalritro.pipi.wallpaper.detail.view

import unnamed.ResultCallback

/**
 * 不处理结果的回调
 */
class BaseDetailAdapterResultCallback: ResultCallback<String> {
    override fun onResult(result: String) {
    }
}
