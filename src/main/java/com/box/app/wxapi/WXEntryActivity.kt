package com.box.app.wxapi

/**
 * The activity WeChat looks up as `<applicationId>.wxapi.WXEntryActivity` to deliver its responses.
 */
class WXEntryActivity : BaseWXEntryActivity()
