/*
 * EarnIntent sets its initialized flag on success before notifying the app.
 */
package callback

/**
 * 广告 SDK 初始化回调
 */
interface InitCallback {
    fun onAdInitSuccess()
    fun onAdInitFailed(code: Int, msg: String?)
}
