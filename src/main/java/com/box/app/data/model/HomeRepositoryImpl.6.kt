package com.box.app.data.model

import android.os.Build
import com.box.app.App
import com.box.app.common.DeviceIDManager
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.model.ExchangeGuideVO
import com.box.app.data.remote.model.WechatGroupQrUrlVO
import com.box.app.data.remote.model.WelfareHomeVO
import com.box.app.data.remote.model.XswTokenVO
import com.box.app.data.repository.ApiException
import com.box.app.data.repository.BaseRepository
import com.box.app.utils.ApiSigner
import com.box.app.utils.Logger
import com.box.app.utils.OaidHelper
import repository.HomeApi

class HomeRepositoryImpl(
    private val apiService: ApiService,
    private val taojinApiService: TaojinApiService,
    private val xswApiService: XswApiService
) : BaseRepository(), HomeApi {

    companion object {
        private const val SIGN_SECRET = "YOUR_SIGN_SECRET"

        // Xsw 请求签名密钥
        private const val API_KEY = "YOUR_XSW_API_KEY"
    }

    override suspend fun fetchNewUserWelfareHome(): Result<WelfareHomeVO> =
        safeApiCall { apiService.getNewUserWelfareHome() }

    /**
     * 构建 Taojin 请求参数（设备信息 + 时间戳）
     */
    private fun buildTaojinParams(userId: String): Map<String, String> {
        val ctx = App.instance
        val deviceManager = DeviceIDManager.instance

        // Spaces and plus signs are stripped, so "Pixel 7 Pro+" becomes "Pixel7Pro". A null MODEL
        // gives an empty string.
        val model = Build.MODEL?.replace(" ", "")?.replace("+", "") ?: ""
        val dm = ctx.resources.displayMetrics
        val resolution = "${dm.widthPixels}x${dm.heightPixels}"

        val androidId = deviceManager.getAndroidId() ?: ""
        // The !! depends on isValid rejecting a null OAID. Any OAID that fails isValid is replaced
        // by fallbackOaid(), so "OAID" always holds a value.
        val oaid = if (OaidHelper.isValid(deviceManager.getOaid())) deviceManager.getOaid()!!
        else OaidHelper.fallbackOaid()

        return mapOf(
            "MtId" to "4874",
            "MtIDUser" to userId,
            "IMEI" to "",
            "GetIMEI" to "",
            "OAID" to oaid,
            "Package" to ctx.packageName,
            "MobileModel" to model,
            "SysVer" to (Build.VERSION.RELEASE ?: ""),
            "IMSI" to "",
            "AndroidId" to androidId,
            "SerialNumber" to "",
            "IDTask" to "",
            "ScreenResolution" to resolution,
            "Timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
    }

    // ========== Xsw ==========

    /**
     * 获取 Xsw token，失败时返回 BusinessError 或 UnknownError
     */
    override suspend fun fetchXswToken(userId: String): Result<XswTokenVO> {
        return try {
            val params = buildXswParams(userId)
            // The Xsw request is signed with API_KEY over the full parameter map, timestamp
            // included.
            val signedUrl = ApiSigner.buildSignedUrl(params = params, secret = API_KEY)
            // The logged URL contains the user ID, Android ID and OAID.
            Logger.d("Xsw", "getToken url: $signedUrl")

            val vo = xswApiService.getToken(signedUrl)
            if (vo.isSuccess) {
                Result.success(vo)
            } else {
                Result.failure(
                    ApiException.BusinessError(
                        vo.msg.ifEmpty { "趣悬赏授权失败 code=${vo.code}" }
                    )
                )
            }
        } catch (e: Exception) {
            // A failure while building or signing the URL also ends up here, as UnknownError.
            Logger.e("Xsw", "getToken error: ${e.message}")
            Result.failure(ApiException.UnknownError(e))
        }
    }

    /**
     * 构建 Xsw 参数 Map（用于生成签名 URL）
     */
    private fun buildXswParams(userId: String): Map<String, String> {
        val deviceManager = DeviceIDManager.instance

        val model = Build.MODEL?.replace(" ", "")?.replace("+", "") ?: ""
        val androidId = deviceManager.getAndroidId() ?: ""
        val oaid = if (OaidHelper.isValid(deviceManager.getOaid())) deviceManager.getOaid()!!
        else OaidHelper.fallbackOaid()
        return mapOf(
            "mt_id" to "2144",
            "mt_user_id" to userId,
            "device_id" to androidId,
            "imei1" to "",
            "imei2" to "",
            "oaid" to oaid,
            "mobile_model" to model,
            "sys_ver" to (Build.VERSION.RELEASE ?: ""),
            "timestamp" to (System.currentTimeMillis() / 1000).toString()
        )
    }


    override suspend fun fetchExchangeGuide(): Result<ExchangeGuideVO> =
        safeApiCall { apiService.getExchangeGuide() }

    override suspend fun fetchWechatGroupQrUrl(): Result<WechatGroupQrUrlVO> =
        safeApiCall { apiService.getWechatGroupQrUrl() }
}
