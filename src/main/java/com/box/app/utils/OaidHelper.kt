/*
 * Every getter returns the same random UUID, which is made on first use and kept for the life of
 * the process.
 */
package com.box.app.utils

import java.util.UUID

/**
 * OAID checks for the task-wall, Taojin and Xsw requests. A device without a usable OAID (none,
 * or the all-zero id given when ad tracking is limited) uses an id of the app's own, made once per
 * process.
 */
object OaidHelper {

    private val ownId: String by lazy { UUID.randomUUID().toString() }

    /**
     * Null, blank, or made only of '0' and '-' is invalid: "0000-00" fails and "00a0" passes.
     */
    fun isValid(oaid: String?): Boolean =
        !oaid.isNullOrBlank() && oaid.any { it != '0' && it != '-' }

    /** The app's own OAID, set before any device id is known. */
    fun getOaid(): String = ownId

    fun fallbackOaid(): String = ownId

    fun fallbackId(): String = ownId
}
