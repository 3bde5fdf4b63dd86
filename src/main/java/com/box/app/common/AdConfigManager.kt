/*
 * Answers ad-visibility questions from a server-provided system-info object, choosing the member
 * or normal ad config by the caller's VIP flag. It also keeps that object and the advertisement
 * data in memory, with a JSON copy of each in the app's data store. Setters update the in-memory
 * field first and then serialize it with Gson under a fixed key. Getters read and deserialize the
 * stored JSON while the field is still null. Every ad query goes through getSystemInfo, so after a
 * restart the stored copy answers until a setter replaces it. Storage and parse failures are
 * logged and become null rather than exceptions.
 */
package com.box.app.common

import com.box.app.App
import com.box.app.data.local.AppDataStore
import com.box.app.data.remote.model.AdvertisementApiVO
import com.box.app.data.remote.model.SystemInfoVO
import com.box.app.utils.Logger
import com.google.gson.Gson

object AdConfigManager {
    const val TAG = "AppDataManager"

    /**
     * Resolved from the application instance on each access rather than captured once, so
     * App.instance must already be set before any save or load runs.
     */
    val dataStore: AppDataStore
        get() = App.instance.appDataStore
    private val gson = Gson()

    const val SYSTEM_INFO_CACHE_KEY = "key_system_info_data_cache"
    const val AD_CACHE_KEY = "key_advertisement_data_cache"

    /**
     * In-memory copies. Null means not yet loaded or nothing stored, and the getters then read the
     * data store again on every call until a value is found or set.
     */
    private var systemInfo: SystemInfoVO?= null
    private var advertisementData: AdvertisementApiVO?=null

    /**
     * Reports disabled only when the chosen config explicitly says false. Missing system info, a
     * missing config or a missing flag all give false, so ads stay allowed by default. The other
     * isXDisabled methods follow the same rule.
     */
    fun isBannerAdDisabled(isVip: Boolean): Boolean{
        if(isVip){
            return getSystemInfo()?.userAdConfigMember?.bannerAdEnabled == false
        }else{
            return getSystemInfo()?.userAdConfigNormal?.bannerAdEnabled == false
        }
    }

    fun isChapterAdDisabled(isVip: Boolean): Boolean{
        if(isVip){
            return getSystemInfo()?.userAdConfigMember?.chapterAdEnabled == false
        }else{
            return getSystemInfo()?.userAdConfigNormal?.chapterAdEnabled == false
        }
    }

    fun isRewardAdDisabled(isVip: Boolean): Boolean{
        if(isVip){
            return getSystemInfo()?.userAdConfigMember?.rewardAdEnabled == false
        }else{
            return getSystemInfo()?.userAdConfigNormal?.rewardAdEnabled == false
        }
    }


    fun isFeedAdDisabled(isVip: Boolean): Boolean{
        if(isVip){
            return getSystemInfo()?.userAdConfigMember?.feedAdEnabled == false
        }else{
            return getSystemInfo()?.userAdConfigNormal?.feedAdEnabled == false
        }
    }

    fun isPageInterstitialAdDisabled(isVip: Boolean): Boolean{
        if(isVip){
            return getSystemInfo()?.userAdConfigMember?.pageInterstitialAdEnabled == false
        }else{
            return getSystemInfo()?.userAdConfigNormal?.pageInterstitialAdEnabled == false
        }
    }

    /**
     * True only when the position matches a pageCode in the chosen config's page list. An empty
     * position, missing system info or an empty list gives false. Example: with pages home and
     * shelf, position shelf returns true and detail returns false.
     */
    fun shouldShowPageInterstitialAd(position: String, isVip: Boolean): Boolean{
        if(position.isEmpty())
            return false

        getSystemInfo()?.let {
            val list = if(isVip){
                it.userAdConfigMember.pageInterstitialPages ?: emptyList()
            }else{
                it.userAdConfigNormal.pageInterstitialPages ?: emptyList()
            }

            Logger.debug("shouldShowInterstAd", "list: $list")
            Logger.debug("shouldShowInterstAd", "position: $position")

            if(list.isEmpty())
                return false

            for(item in list){
                if(item.pageCode == position)
                    return true
            }
        }
        return false

    }

    /**
     * Works like shouldShowPageInterstitialAd, but each entry must also have enabled equal to the
     * string 1. An entry whose code matches but whose enabled is 0 is skipped, and the loop keeps
     * looking.
     */
    fun shouldShowSpecialInterstitialAd(position: String, isVip: Boolean): Boolean {
        if(position.isEmpty())
            return false
        getSystemInfo()?.let {
            val list = if(isVip){
                it.userAdConfigMember?.interstitialPositionConfig ?: emptyList()
            }else{
                it.userAdConfigNormal?.interstitialPositionConfig ?: emptyList()
            }

            Logger.debug("shouldShowSpecialIntersAd", "list: $list")
            Logger.debug("shouldShowSpecialIntersAd", "position: $position")

            if(list.isEmpty())
                return false

            for(item in list){
                if(item.code == position && item.enabled == "1")
                    return true
            }
        }
        return false
    }

    /**
     * Reads only the normal-user config, whatever the VIP status. Unlike the isXDisabled checks,
     * it is true only when the flag is explicitly true, so missing data means off.
     */
    fun isGlobalInterstitialAdEnabled(): Boolean {

        return getSystemInfo()?.userAdConfigNormal?.globalInterstitialAdEnabled == true
    }

    /**
     * Same rule as isGlobalInterstitialAdEnabled. With missing data, both this method and
     * isPageInterstitialAdDisabled return false at the same time.
     */
    fun isPageInterstitialAdEnabled(): Boolean {
        return getSystemInfo()?.userAdConfigNormal?.pageInterstitialAdEnabled == true
    }

    /**
     * Updates memory before persisting, so the new value is used for the rest of the session even
     * if the save fails.
     */
    fun setSystemInfo(systemInfo: SystemInfoVO) {
        this.systemInfo = systemInfo
        saveSystemInfo(systemInfo)
    }

    fun setAdvertisementData(advertisementData: AdvertisementApiVO) {
        this.advertisementData = advertisementData
        saveAdvertisementData(advertisementData)
    }

    /**
     * The data store is read only while the field is null. Once a value is cached, later changes
     * to the stored entry are not seen here.
     */
    fun getSystemInfo(): SystemInfoVO? {
        if (systemInfo == null) {
            systemInfo = loadSystemInfo()
        }
        return systemInfo
    }

    fun getAdvertisementData(): AdvertisementApiVO? {
        if (advertisementData == null) {
            advertisementData = loadAdvertisementData()
        }
        return advertisementData
    }

    /**
     * Exceptions from serialization or the store are logged and swallowed, so callers get no
     * signal that the cache was not written.
     */
    fun saveSystemInfo(systemInfo: SystemInfoVO) {
        try {
            val json = gson.toJson(systemInfo)
            dataStore.putString(SYSTEM_INFO_CACHE_KEY, json)
            Logger.debug(TAG, "SystemInfoData saved to DataStore")
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to save SystemInfoData to DataStore: ${e.message}")
        }
    }

    fun saveAdvertisementData(advertisementData: AdvertisementApiVO) {
        try {
            val json = gson.toJson(advertisementData)
            dataStore.putString(AD_CACHE_KEY, json)
            Logger.debug(TAG, "AdvertisementData saved to DataStore")
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to save AdvertisementData to DataStore: ${e.message}")
        }
    }

    /**
     * Returns null for a missing or empty entry and for JSON that fails to parse. The early return
     * inside try exits the whole function with null.
     */
    fun loadSystemInfo(): SystemInfoVO? {
        return try {
            val json = dataStore.getString(SYSTEM_INFO_CACHE_KEY)
            if (json.isNullOrEmpty()) {
                Logger.debug(TAG, "SystemInfoData not found in DataStore")
                return null
            }
            val systemInfo = gson.fromJson(json, SystemInfoVO::class.java)
            Logger.debug(TAG, "SystemInfoData loaded from DataStore: ${systemInfo != null}")
            systemInfo
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to load SystemInfoData from DataStore: ${e.message}")
            null
        }
    }

    /**
     * Same contract as loadSystemInfo, applied to the advertisement key.
     */
    fun loadAdvertisementData(): AdvertisementApiVO? {
        return try {
            val json = dataStore.getString(AD_CACHE_KEY)
            if (json.isNullOrEmpty()) {
                Logger.debug(TAG, "AdvertisementData not found in DataStore")
                return null
            }
            val advertisementData = gson.fromJson(json, AdvertisementApiVO::class.java)
            Logger.debug(TAG, "AdvertisementData loaded from DataStore: ${advertisementData != null}")
            advertisementData
        } catch (e: Exception) {
            Logger.error(TAG, "Failed to load AdvertisementData from DataStore: ${e.message}")
            null
        }
    }


}
