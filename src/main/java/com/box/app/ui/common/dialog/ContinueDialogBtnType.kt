/*
 * Maps each ContinueDialog button style to the mipmap image drawn for it.
 */
package com.box.app.ui.common.dialog

import com.box.app.R

/**
 * ContinueDialog 按钮样式：继续赚钱 / 收下奖励
 */
enum class ContinueDialogBtnType(val resId: Int) {
    CONTINUE_EARN(R.mipmap.ic_dialog_btn_jxzq),
    COLLECT_REWARD(R.mipmap.ic_dialog_btn_sxjl)
}
