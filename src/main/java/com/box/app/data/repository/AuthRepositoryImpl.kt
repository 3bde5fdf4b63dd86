/*
 * Implements the user repository by wrapping each auth API call in safeApiCall and passing
 * successful results through mapSuccessSuspend, which saves them via TokenManager. Login and
 * device-init responses are stored locally before being returned. Logout clears TokenManager and
 * the UserManager cache only in its success mapping. Login status and user info are read as flows
 * from TokenManager, not from the network.
 */
package com.box.app.data.repository

import app.repository.UserRepository
import com.box.app.data.local.TokenManager
import com.box.app.data.remote.api.AuthApiService
import com.box.app.data.remote.model.DeviceInitVO
import com.box.app.data.remote.model.LoginRequest
import com.box.app.data.remote.model.UserInfo
import com.box.app.manager.UserManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * 认证仓库实现
 */
@Singleton
class AuthRepositoryImpl @Inject constructor(
    private val apiService: AuthApiService,
    private val tokenManager: TokenManager,
    private val userManager: UserManager
) : BaseRepository(), UserRepository {

    /**
     * Asks the server whether the token is still valid, unlike observeLoginStatus, which reads
     * local state.
     */
    override suspend fun checkLoginStatus(): Result<Boolean> {
        return safeApiCall { apiService.checkTokenValid() }
    }

    override suspend fun loginWithCode(code: String): Result<UserInfo> {
        val result = safeApiCall {
            apiService.wechatLogin(LoginRequest(code = code))
        }
        // Login data is saved before UserInfo is built, so the token is stored by the time callers
        // get it; null strings become empty strings.
        return result.mapSuccessSuspend { loginData ->
            // 保存Token到本地存储
            tokenManager.saveLoginData(loginData)
            
            // 返回用户信息
            UserInfo(
                token = loginData.token ?: "",
                tokenName = loginData.tokenName ?: "",
                boxUserPkId = loginData.boxUserPkId,
                boxUserId = loginData.boxUserId ?: "",
                mobilePhone = loginData.mobilePhone ?: "",
                channelId = loginData.channelId ?: "",
                subChannelId = loginData.subChannelId ?: ""
            )
        }
    }

    override fun observeLoginStatus(): Flow<Boolean> {
        return tokenManager.isLoggedIn()
    }

    override suspend fun initDevice(): Result<DeviceInitVO> {
        val result = safeApiCall { apiService.initDeviceUser() }
        // Stores the device user ID, then returns the response unchanged.
        return result.mapSuccessSuspend { deviceInitVO ->
            // 保存设备用户ID到本地存储
            tokenManager.saveDeviceUserId(deviceInitVO.deviceUserId)
            deviceInitVO
        }
    }

    override fun getUserInfo(): Flow<UserInfo?> {
        return tokenManager.getUserInfo()
    }

    override suspend fun logout(): Result<Boolean> {
        // If the server logout is not a success, local tokens and the cache are not cleared here.
        return safeApiCall { apiService.logout() }.mapSuccessSuspend {
            // 登出成功，清除所有本地数据
            tokenManager.clear()
            userManager.clearCache()
            true
        }
    }
}
