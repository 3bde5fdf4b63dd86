/*
 * Fakes WeChat's side of a merchant-transfer exchange for Robolectric tests. install must run
 * first: it clears earlier requests, registers a WeChat package whose application metadata carries
 * an open-SDK level, and registers this class as the content provider under the SDK's provider
 * authority. Each SDK query then lands in query, and its selection arguments are appended to
 * requests. answerBusinessView reads the last recorded request, may notify the test server, and
 * sends a response through MMessageActV2 into WXEntryActivity, which it builds and sets up so the
 * app's handler runs.
 */
package com.box.app.ui.mine

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import com.box.app.AppRun
import com.box.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Plays WeChat in the tests: an installed WeChat (AppRun's, with the open-SDK level the SDK checks
 * before a merchant transfer), the provider the SDK hands an open-business-view request to (recorded in
 * [requests]), and WeChat's answer, sent back through the SDK's own channel into the app's
 * WXEntryActivity.
 */
class WeChatPlayer : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
        // The SDK's request fields arrive as selection arguments, and a null array is recorded as
        // an empty list. requests belongs to the companion object, so entries pile up across
        // provider instances until install clears them.
        requests += args.orEmpty().toList()
        // The cursor has a single "ret" column, and the shown code adds no rows to it.
        return MatrixCursor(arrayOf("ret"))
    }

    /**
     * The remaining provider operations do nothing: they return null or report zero rows affected.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        private const val WECHAT = "com.tencent.mm"

        /** Each request as the SDK sent it: appId, businessType, query, extInfo, transaction, openId. */
        val requests = mutableListOf<List<String?>>()

        fun install(app: Application) {
            // Clearing here stops a previous test's entries from reaching answerBusinessView's
            // requests.last().
            requests.clear()
            AppRun.installWeChat()
            // The open-SDK level a WeChat able to confirm merchant transfers reports.
            @Suppress("DEPRECATION")
            val wechat = app.packageManager.getPackageInfo(WECHAT, PackageManager.GET_SIGNATURES)
            // The package is given a new ApplicationInfo carrying metaData so that a
            // package-manager lookup of WeChat sees the open-SDK level. The altered package info
            // is then installed on the shadow.
            wechat.applicationInfo = ApplicationInfo().apply {
                packageName = WECHAT
                metaData = Bundle().apply { putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", 671100211) }
            }
            shadowOf(app.packageManager).installPackage(wechat)
            // Registering under this authority sends the SDK's query into query above.
            Robolectric.setupContentProvider(WeChatPlayer::class.java, "com.tencent.mm.sdk.comm.provider")
        }

        /**
         * WeChat's answer to the last open-business-view request (extMsg {"result": result}), delivered
         * through the SDK's channel to the app's WXEntryActivity; on success WeChat first tells the
         * merchant's server that the user confirmed the request's package.
         */
        fun answerBusinessView(app: Application, result: String) {
            // Index 2 is the query field, following the order documented on requests. The text
            // after the first "package=" goes to the server, so a query "package=abc" confirms
            // "abc". With no recorded request, last() throws.
            if (result == "success") AppRun.server.confirmedInWeChat(requests.last()[2]!!.substringAfter("package="))
            val resp = WXOpenBusinessView.Resp().apply {
                businessType = "requestMerchantTransfer"
                extMsg = """{"result":"$result"}"""
            }
            // The token key is added after resp writes its fields, so the bundle carries both.
            val bundle = Bundle().also {
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = "${app.packageName}.wxapi.WXEntryActivity"
                content = "weixin://sendresp?businessType=requestMerchantTransfer"
                this.bundle = bundle
            })
            // Started activities are drained until one targets WXEntryActivity, and any earlier
            // intents are discarded. The sequence ends at the first null, so if nothing matches,
            // first throws.
            val answer = generateSequence { shadowOf(app).nextStartedActivity }
                .first { it.component?.className == WXEntryActivity::class.java.name }
            // Setting up the activity with the delivered intent runs its creation, and with it the
            // app's response handling.
            Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        }
    }
}
