package com.zj.ada.ys.app

import android.os.Handler
import android.os.Message
import com.zj.ada.ys.ext.AdLogger

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): handles the SDK's internal messages by logging them. Kotlin, as its caller assigns the object itself. */
object EzvizAdInitHandler : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        AdLogger.log("EzvizAdInitHandler, message:${msg.what}")
        return true
    }
}
