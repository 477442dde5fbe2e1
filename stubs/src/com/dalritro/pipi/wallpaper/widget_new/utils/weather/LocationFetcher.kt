// Stand-in for the location SDK the widgets used: the device's last known location, named by the platform Geocoder.
package com.dalritro.pipi.wallpaper.widget_new.utils.weather

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean
import java.util.Locale

class LocationFetcher(private val context: Context) {

    @SuppressLint("MissingPermission")
    fun fetchLocation(callback: (Result<LocationBean>) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val location = try {
            manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        if (location == null) {
            callback(Result.failure(IllegalStateException("no location")))
            return
        }
        val address = try {
            @Suppress("DEPRECATION")
            Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
        } catch (e: Exception) {
            null
        }
        callback(
            Result.success(
                LocationBean(
                    latitude = location.latitude,
                    longitude = location.longitude,
                    province = address?.adminArea ?: "",
                    city = address?.locality ?: address?.subAdminArea ?: "",
                    district = address?.subLocality ?: ""
                )
            )
        )
    }
}
