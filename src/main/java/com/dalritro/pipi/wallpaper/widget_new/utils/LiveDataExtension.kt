/*
 * Wraps a LiveData in a MediatorLiveData that forwards a value only when it differs from the last
 * forwarded one; the first value always passes.
 */
package com.dalritro.pipi.wallpaper.widget_new.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * @Description 去重扩展函数：忽略连续重复值，首值始终分发
 */
fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    return MediatorLiveData<T>().apply {
        addSource(this@distinctUntilChanged, object : Observer<T> {
            private var first = true
            private var lastValue: T? = null

            override fun onChanged(value: T) {
                // Example: the source emits 1, 1, 2 and only 1 and 2 are forwarded.
                if (first || (value == null && lastValue != null) || (value != lastValue)) {
                    first = false
                    lastValue = value
                    // postValue hands values to the main thread, so rapid successive values may
                    // collapse into the latest one.
                    postValue(value)
                }
            }
        })
    }
}
