/*
 * Provides the app's singleton object graph to Hilt. An AppDataStore built on the application
 * context backs the token and device ID managers. One NetworkClient, built from the header and
 * crypto interceptors, creates every remote API service through createService. A Room database
 * supplies the red packet DAO. Each repository implementation is bound to an interface type, so
 * consumers inject the interface rather than the Impl class. Every provider is @Singleton, so each
 * type has one instance per application component, and Dagger settles the creation order from the
 * parameters.
 */
package com.box.app.di

import android.content.Context
import androidx.room.Room
import com.box.app.ad.data.AdsApiService
import com.box.app.common.DeviceIDManager
import com.box.app.data.local.AppDataStore
import com.box.app.data.local.TokenManager
import com.box.app.data.local.db.BoxAppDatabase
import com.box.app.data.local.db.dao.RedPacketDao
import com.box.app.data.model.EarnRepositoryImpl
import com.box.app.data.model.HomeRepositoryImpl
import com.box.app.data.model.RedPacketRepositoryImpl
import com.box.app.data.remote.api.ApiService
import com.box.app.data.remote.api.AuthApiService
import com.box.app.data.remote.api.TaojinApiService
import com.box.app.data.remote.api.XswApiService
import com.box.app.data.remote.interceptor.CryptoInterceptor
import com.box.app.data.remote.interceptor.HeaderInterceptor
import com.box.app.data.repository.AuthRepositoryImpl
import com.box.app.manager.UserManager
import app.network.NetworkClient
import app.repository.ChatRepository
import app.repository.MineApi
import app.repository.TaskPageRepository
import app.repository.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAppDataStore(
        @ApplicationContext context: Context
    ): AppDataStore = AppDataStore(context)

    @Provides
    @Singleton
    fun provideTokenManager(
        dataStore: AppDataStore
    ): TokenManager = TokenManager(dataStore)

    @Provides
    @Singleton
    fun provideDeviceIDManager(
        dataStore: AppDataStore
    ): DeviceIDManager = DeviceIDManager(dataStore)

    @Provides
    @Singleton
    fun provideNetworkClient(
        interceptor: HeaderInterceptor,
        cryptoInterceptor: CryptoInterceptor
    ): NetworkClient = NetworkClient(interceptor, cryptoInterceptor)


    /**
     * Every API service below comes from the same NetworkClient singleton, so all of them share
     * its header and crypto interceptors.
     */
    @Provides
    @Singleton
    fun provideAuthApiService(client: NetworkClient): AuthApiService =
        client.createService(AuthApiService::class.java)

    @Provides
    @Singleton
    fun provideUserApiService(client: NetworkClient): ApiService =
        client.createService(ApiService::class.java)

    @Provides
    @Singleton
    fun provideTaojinApiService(client: NetworkClient): TaojinApiService =
        client.createService(TaojinApiService::class.java)

    @Provides
    @Singleton
    fun provideAdsApiService(client: NetworkClient): AdsApiService =
        client.createService(AdsApiService::class.java)

    @Provides
    @Singleton
    fun provideXswApiService(client: NetworkClient): XswApiService =
        client.createService(XswApiService::class.java)

    /**
     * When the schema version changes and no migration is defined, fallbackToDestructiveMigration
     * makes Room drop and recreate the tables, so locally stored data such as red packets is lost
     * rather than the build failing.
     */
    @Provides
    @Singleton
    fun provideBoxAppDatabase(
        @ApplicationContext context: Context
    ): BoxAppDatabase =
        Room.databaseBuilder(context, BoxAppDatabase::class.java, "box_app.db")
            .fallbackToDestructiveMigration()
            .build()

    @Provides
    @Singleton
    fun provideRedPacketDao(database: BoxAppDatabase): RedPacketDao =
        database.redPacketDao()

    /**
     * RedPacketRepositoryImpl is exposed as ChatRepository, so code that asks for ChatRepository
     * gets the API plus DAO backed implementation.
     */
    @Provides
    @Singleton
    fun provideRedPacketRepository(
        apiService: ApiService,
        redPacketDao: RedPacketDao
    ): ChatRepository =
        RedPacketRepositoryImpl(apiService, redPacketDao)

    @Provides
    @Singleton
    fun provideEarnRepository(apiService: ApiService): TaskPageRepository =
        EarnRepositoryImpl(apiService)

    /**
     * HomeRepositoryImpl combines three API services and is exposed under the MineApi type.
     */
    @Provides
    @Singleton
    fun provideHomeRepository(
        apiService: ApiService,
        taojinApiService: TaojinApiService,
        xswApiService: XswApiService
    ): MineApi =
        HomeRepositoryImpl(apiService, taojinApiService, xswApiService)

    @Provides
    @Singleton
    fun provideAuthRepository(
        apiService: AuthApiService,
        tokenManager: TokenManager,
        userManager: UserManager
    ): UserRepository =
        AuthRepositoryImpl(apiService, tokenManager, userManager)
}
