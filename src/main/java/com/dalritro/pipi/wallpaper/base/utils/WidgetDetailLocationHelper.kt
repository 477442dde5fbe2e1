/*
 * Asks for one runtime permission while a hint dialog is shown, then fetches a LocationBean and
 * passes it to onLocation, or passes 400 to onFailure. If the library asks for a rationale, a
 * custom dialog lets the user either give up or go to the settings screen. In the settings case
 * the callbacks are stored and waitingForSettings is set. When the context is a FragmentActivity,
 * a lifecycle observer checks on each resume whether the permission is now granted. If so, it runs
 * requestLocation again with the stored callbacks.
 */
package com.dalritro.pipi.wallpaper.base.utils

import android.content.Context
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.PermissionUtils
import com.dalritro.pipi.wallpaper.base.dialog.PermissionHintDialog
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import com.dalritro.pipi.wallpaper.widget_new.dialog.AreaLocationRationaleDialog
import com.dalritro.pipi.wallpaper.widget_new.utils.weather.LocationFetcher
import unnamed.AutoStartLauncher
import unnamed.Dialogs
import unnamed.ResultCallback4
import unnamed.StringDecoder

class WidgetDetailLocationHelper(private val context: Context) {

    private var locationCallback: Consumer<LocationBean>? = null
    private var failureCallback: Consumer<Int>? = null
    /**
     * Set only when the user is sent to settings from the rationale dialog, so a plain resume does
     * not start a retry.
     */
    private var waitingForSettings = false
    /**
     * Once true, later requestLocation calls return at once; it is set only after a location has
     * been delivered.
     */
    private var requesting = false

    init {
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume(owner: LifecycleOwner) {
                    // Retries only after the settings detour and only if the permission is now
                    // granted.
                    if (waitingForSettings &&
                        PermissionUtils.isGranted(StringDecoder.decode("TFxUQ1hfXB1FU0VAW0NCXllWHXR1dGhhY25xf3Z2anp4bnNkeHh4"))
                    ) {
                        waitingForSettings = false
                        val locationCb = locationCallback ?: return
                        val failureCb = failureCallback ?: return
                        requestLocation(locationCb, failureCb)
                        // The stored callbacks are dropped once the retry has been started.
                        locationCallback = null
                        failureCallback = null
                    }
                }
            })
        }
    }

    fun requestLocation(
        onLocation: Consumer<LocationBean>,
        onFailure: Consumer<Int>
    ) {
        if (requesting) return
        // Marks that the rationale dialog handled the outcome, so a later onDenied does not report
        // a second failure.
        var rationaleHandled = false
        // The hint stays up during the system prompt and is dismissed in rationale, onGranted and
        // onDenied.
        PermissionHintDialog.show(
            context,
            StringDecoder.decode("xZ2V16q10aql0oyo1aSZ04y21oSj0ImI1a2H07SJ0JKey4Kk1pq/3IyU0LaC3Yy935mP1be/0LKX")
        )
        PermissionUtils.permission(StringDecoder.decode("TFxUQ1hfXB1FU0VAW0NCXllWHXR1dGhhY25xf3Z2anp4bnNkeHh4"))
            .rationale { activity, shouldRequest ->
                PermissionHintDialog.dismissHint()
                Dialogs.DialogBuilder(activity)
                    .setCancelable(false)
                    .asCustom(
                        AreaLocationRationaleDialog(
                            context,
                            object : ResultCallback4<Int> {
                                override fun call(i: Int) {
                                    rationaleHandled = true
                                    // Ends the current request without asking again; the outcome
                                    // is handled below.
                                    shouldRequest.again(false)
                                    if (i == 1) {
                                        // Choice 1 opens permission settings with request code 200
                                        // and parks both callbacks for the resume observer.
                                        AutoStartLauncher.openPermissionSettings(context, 200)
                                        waitingForSettings = true
                                        locationCallback = onLocation
                                        failureCallback = onFailure
                                    } else {
                                        // Any other choice fails with 400, the only failure code
                                        // this class sends.
                                        onFailure.accept(400)
                                    }
                                }
                            }
                        )
                    ).show()
            }
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionHintDialog.dismissHint()
                    // A failed fetch gives null from getOrNull, so it is also reported as 400.
                    LocationFetcher(context).fetchLocation { result ->
                        val bean = result.getOrNull()
                        if (bean != null) {
                            requesting = true
                            onLocation.accept(bean)
                        } else {
                            onFailure.accept(400)
                        }
                    }
                }

                override fun onDenied() {
                    PermissionHintDialog.dismissHint()
                    if (!rationaleHandled) onFailure.accept(400)
                }
            })
            .request()
    }
}
