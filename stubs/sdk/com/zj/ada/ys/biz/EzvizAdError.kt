package com.zj.ada.ys.biz

/** Stand-in for the Ezviz/Stars ad SDK (com.zj.ada.ys, no registry serves it): an ad error. Kotlin, as its callers name the arguments. */
data class EzvizAdError(val errorVendor: Int, val errorCode: Int, val reason: String)
