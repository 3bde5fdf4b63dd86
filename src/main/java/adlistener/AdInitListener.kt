/*
 * EarnIntent forwards init results here and turns a null failure message into an empty string.
 */
package adlistener

/**
 * 广告 SDK 初始化监听（应用层）
 */
interface AdInitListener {
    fun onAdInitSuccess()
    fun onInitError(code: Int, message: String)
}
