/*
 * Screen for game earnings whose views come from ActivityGameEarnBinding, with GameEarnViewModel
 * as its view model. onCreate runs the base setup first, then installs the insets listener and an
 * empty right-button handler on the title bar.
 */
package com.box.app.ui.game

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.box.app.base.BaseActivity
import com.box.app.databinding.ActivityGameEarnBinding
import com.box.app.ui.main.vm.GameEarnViewModel

/**
 * 游戏赚钱主页面
 */
class GameEarnActivity : BaseActivity<ActivityGameEarnBinding, GameEarnViewModel>() {

    override fun getViewBinding(): ActivityGameEarnBinding = ActivityGameEarnBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<GameEarnViewModel> = GameEarnViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindowInsets()
        // 右侧按钮暂无操作
        binding.titleBar.setOnRightClickListener { }
    }



    /**
     * On every insets pass, this keeps the current left and right padding and forces top and
     * bottom padding to zero, so no system-bar space is reserved there. Returning the insets
     * unconsumed leaves them available to child views.
     */
    fun setupWindowInsets() {
        // 处理系统栏安全区域 - 顶部和底部均不添加 padding
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft,
                0,  // 不处理顶部
                view.paddingRight,
                0   // 不处理底部
            )
            insets
        }
    }
}
