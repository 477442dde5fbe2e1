/*
 * Maps each NetworkState onto a StateView: LOADING shows LOADING, SUCCESS shows NORMAL and ERROR
 * shows ERROR.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference
import unnamed.StateView

class ViewStateObserver(
        vs: StateView
) : NetworkObserver<NetworkState> {
    /**
     * Held weakly so this observer does not keep the view alive; once it is collected, onChanged
     * returns without effect.
     */
    private val viewRef: WeakReference<StateView> = WeakReference(vs)

    override fun onChanged(t: NetworkState) {
        val vs = viewRef.get() ?: return
        when (t) {
            NetworkState.LOADING -> vs.setViewState(ViewState.LOADING)
            NetworkState.SUCCESS -> vs.setViewState(ViewState.NORMAL)
            NetworkState.ERROR -> vs.setViewState(ViewState.ERROR)
        }
    }
}
