/*
 * Gathers device identifiers (an OAID, a UMID, the Android ID and a server-issued boxId from
 * SmAntiFraud), keeps them in memory and caches valid ones in AppDataStore, which serves as the
 * fallback when memory holds none. initialize starts every fetch. The SmAntiFraud callback sets
 * boxId, releases awaitBoxId callers, notifies the listener and persists the value. isValidId
 * decides every accept-or-fallback choice.
 */
package com.box.app.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.box.app.App
import com.box.app.R
import com.box.app.data.local.AppDataStore
import com.box.app.utils.Logger
import com.ishumei.smantifraud.SmAntiFraud
import com.umeng.commonsdk.UMConfigure
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

@Singleton
class DeviceIDManager @Inject constructor(
    private val dataStore: AppDataStore           // 注入 AppDataStore
) {

    companion object {
        /**
         * Default wait in milliseconds for awaitBoxId.
         */
        const val defaultTimeoutMs = 3000L
        @SuppressLint("StaticFieldLeak")
        @JvmStatic
        lateinit var instance: DeviceIDManager
    }

    private var context: Context = App.instance

    private var oaid: String? = null
    private var androidId: String? = null
    private var boxId: String? = null
    private var umid: String? = null

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Completed at most once, by the first SmAntiFraud result: null on error or an invalid id,
     * otherwise the id. Later results do not change it.
     */
    private val boxIdDeferred = CompletableDeferred<String?>()

    suspend fun awaitBoxId(timeoutMs: Long = defaultTimeoutMs): String? {
        // Returns at once if memory or storage already has a valid id.
        if (isValidId(getBoxId())) return getBoxId()
        // Throws TimeoutCancellationException if no callback arrives in time. After a null result
        // the caller still gets getBoxId(), which may be "".
        withTimeout(timeoutMs) {
            boxIdDeferred.await()
        }
        return getBoxId()
    }

    private fun postBoxId(boxId: String?) {
        if (!boxIdDeferred.isCompleted) {
            boxIdDeferred.complete(boxId)
        }
    }

    interface BoxIdListener {
        fun onBoxIdReceived(boxId: String)
    }

    private var boxIdListener: BoxIdListener? = null

    @SuppressLint("HardwareIds")
    fun initialize() {
        fetchOaid()
        fetchUmid()
        registerBoxIdCallback()
        androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun registerBoxIdCallback() {
        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onError(errorCode: Int) {
                Logger.log("设备信息获取失败，onError: $errorCode")
                postBoxId(null)
            }

            override fun onSuccess(newBoxId: String) {
                Logger.logTagged( "onSuccess boxId:" , newBoxId)
                if (!isValidId(newBoxId)) {
                    postBoxId(null)
                    return
                }
                // Taken before the overwrite and through getBoxId, so a stored id counts. If "abc"
                // is stored and "def" arrives, the listener is not called.
                val preBoxId = isValidId(getBoxId())
                boxId = newBoxId
                postBoxId(newBoxId)
                if (!preBoxId) {
                    boxIdListener?.onBoxIdReceived(newBoxId)
                }
                scope.launch {
                    // Writes only when the id differs from the stored one, on the Default
                    // dispatcher.
                    if (newBoxId != dataStore.getString("key_box_id", "")) {
                        dataStore.putString("key_box_id", newBoxId)
                    }
                }
            }
        })

        val mSmOption = SmAntiFraud.SmOption().apply {
            organization = context.resources.getString(R.string.sm_appid)
            appId = "default"
            publicKey = context.resources.getString(R.string.sm_key)
            setNotCollect(HashSet<String>())
        }

        // Runs off the calling thread; the callback is registered above before create starts.
        Thread {
            if (!SmAntiFraud.create(context, mSmOption)) {
                Logger.log("数美设备信息:初始化失败")
            }
        }.start()
    }



    fun fetchOaid() {
        UMConfigure.getOaid(context) { id ->
            Logger.log("getOaid: $id")
            oaid = id
            // Only valid ids are cached, so an invalid callback value leaves the old cache.
            // Because that invalid value is not empty, getOaid returns it and does not fall back
            // to the cache.
            if (isValidId(getOaid())) {
                dataStore.putString("key_cached_oaid", getOaid())
            }
        }
    }
    fun fetchUmid() {
        val tempUmid = UMConfigure.getUMIDString(context)
        if (isValidId(tempUmid)) {
            umid = tempUmid
            dataStore.putString("key_cached_umid", loadUmid())
        }
    }


    fun getBoxId(): String? {
        if (!isValidId(boxId)) {
            // Falls back to the stored value and yields "" rather than null when nothing is
            // stored. An id the SDK reports while storage is read is kept.
            val stored = dataStore.getString("key_box_id", "").orEmpty()
            if (!isValidId(boxId)) boxId = stored
        }
        return boxId
    }

    fun getAndroidId(): String? {
        return androidId
    }

    /**
     * Fires immediately if a valid id exists. Otherwise onSuccess calls it later, and only if no
     * valid id existed before that result.
     */
    fun setBoxIdListener(listener: BoxIdListener?) {
        boxIdListener = listener
        if (isValidId(getBoxId())) {
            boxIdListener?.onBoxIdReceived(getBoxId() ?: "")
        } else {
            Logger.logDebug("awaiting boxId get>>>")
        }
    }

    fun getOaid(): String? {
        if (oaid.isNullOrEmpty()) {
            oaid = dataStore.getString("key_cached_oaid", "")
        }
        return oaid
    }

    /**
     * Tries memory, then the cache, then the SDK. A valid SDK value is persisted asynchronously.
     */
    fun loadUmid(): String? {
        if (umid.isNullOrEmpty()) {
            umid = dataStore.getString("key_cached_umid", "")
        }
        if (isValidId(umid)) {
            return umid
        }
        umid = UMConfigure.getUMIDString(context)
        if (isValidId(umid)) {
            scope.launch {
                dataStore.putString("key_cached_umid", umid)
            }
        }
        return umid
    }

    /**
     * Null becomes "". Trimming runs first, so " 000 " becomes "000", which is all zeros and
     * therefore invalid, as is "0".
     */
    fun isValidId(id: String?): Boolean {
        val trimmedId = id?.trim().orEmpty()
        return when {
            trimmedId.isEmpty() -> false
            trimmedId == "0" -> false
            trimmedId.none { it != '0' } -> false
            else -> true
        }
    }
}
