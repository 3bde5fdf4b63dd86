/*
 * Holds one notice record as two strings, a phone value and a reward value.
 */
package com.box.app.ui.home.vm

data class NoticeItem(val phone: String, val reward: String)
