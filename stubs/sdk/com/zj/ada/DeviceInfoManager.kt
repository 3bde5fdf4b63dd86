package com.zj.ada

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.location.LocationManager
import android.provider.Settings

/**
 * Stand-in for the Ezviz/Stars ad SDK (com.zj.ada, no registry serves it): the device facts the SDK hands to ad sources, and its store.
 * Kotlin, because the callers read prefs both from the instance and from the class.
 */
class DeviceInfoManager(app: Application) {
    val context: Context = app
    var userId = ""
    var sessionId = ""
    var areaId = ""
    var initialized = false
    var prefs: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var screenWidth = 0
    var screenHeight = 0
    var androidId: String? = null
    var location: Location? = null

    @SuppressLint("HardwareIds", "MissingPermission")
    fun refresh() {
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        location = try {
            (context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (e: SecurityException) {
            null
        }
        location?.let { editor?.putLong("loc_time", it.time)?.apply() }
    }

    companion object {
        private var instance: DeviceInfoManager? = null

        @JvmStatic
        fun getInstance(): DeviceInfoManager? = instance

        @JvmStatic
        fun setInstance(manager: DeviceInfoManager) {
            instance = manager
        }

        @JvmStatic
        fun latitude(): Double = instance?.location?.latitude ?: 0.0

        @JvmStatic
        fun longitude(): Double = instance?.location?.longitude ?: 0.0

        @JvmStatic
        fun lastLocation(): Location? = instance?.location

        val prefs: SharedPreferences
            get() = instance!!.prefs!!
    }
}
