/*
 * Shows one splash ad page with a hold button, an optional draggable jump icon and progress
 * images, and sends image loading and toasts through an AdListener. newInstance stores the ad data
 * first, then onViewCreated runs initData, initClick and setupDraggable in that order. initData
 * picks one of two modes: repeat-count mode, where each image has its own target number of views,
 * or normal mode, where pageIndex is compared against maxPageCount. A successful hold starts a
 * repeating tip toast and asks the listener to count down; nextPage then advances pageIndex and
 * either moves to the next image through nextAd or reports complete().
 */
package com.quatetia.splash.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.quatetia.splash.databinding.FragmentSplashBinding
import ad2.SplashAdData
import helper.HoldButtonHelper
import kotlin.math.abs

/**
 * 单个开屏页内容 Fragment
 */
class SplashFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every method that touches a view must run after that point.
     */
    private lateinit var binding: FragmentSplashBinding

    private var adData: SplashAdData? = null
    private var pageIndex = 0
    private var adFree = false
    /**
     * This page limit applies only in normal mode; initData replaces it with numberOfAdsAlt, or
     * with 3 when there is no ad data.
     */
    private var maxPageCount = 3
    // 回调接口：图片加载、事件回调
    interface AdListener {
        fun loadImage(imageView: ImageView, url: String?)
        fun loadDraggableImage(imageView: ImageView, url: String?)
        fun bindOpenImage(imageView: ImageView)
        fun showToast(msg: String)
        fun complete()
        fun onOpenClick()
        fun onCountdown(index: Int)
    }

    private var listener: AdListener? = null
    // 重复计数模式：每张图片有各自的目标次数
    private var hasRepeatCounts = false
    private var adIndex = 0 // 当前图片索引
    /**
     * completedCount and targetCount refer to the image at adIndex, and nextAd resets both when it
     * moves to another image.
     */
    private var completedCount = 0
    private var targetCount = 0

    /**
     * Uses the main looper, so the tip toasts run on the UI thread.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * The runnable reposts itself after every run, so the toast repeats every 5 s until cancelTip
     * or onDestroy removes it.
     */
    private val tipRunnable = object : Runnable {
        override fun run() {
            showTip()
            // 循环提示，每5秒
            mainHandler.postDelayed(this, 5000)
        }
    }

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    fun getPageIndex(): Int = pageIndex

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initClick()
        setupDraggable()
    }

    override fun onDestroy() {
        // Without this, the self-reposting runnable would keep calling the listener after the
        // fragment is gone.
        mainHandler.removeCallbacks(tipRunnable)
        super.onDestroy()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupDraggable() {
        // The icon is hidden when jumpIconAlt is null or empty, which includes the case where
        // adData is null.
        if (adData?.jumpIconAlt.isNullOrEmpty()) {
            binding.draggableImg.visibility = View.GONE
            return
        }
        binding.draggableImg.visibility = View.VISIBLE
        listener?.loadDraggableImage(binding.draggableImg, adData?.jumpIconAlt)
        binding.draggableImg.setOnTouchListener { v, event ->
            handleDragTouch(v, event)
        }
    }

    private var touchDownX = 0f
    private var touchDownY = 0f
    private var startTranslationX = 0f
    private var startTranslationY = 0f
    private var dragged = false

    /**
     * A tap is told apart from a drag by distance: moving more than 10 px on either axis from the
     * down point marks a drag, and only a release without a drag opens the link.
     */
    private fun handleDragTouch(view: View, event: android.view.MotionEvent): Boolean {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                // 禁止父容器拦截触摸事件
                view.parent.requestDisallowInterceptTouchEvent(true)
                touchDownX = event.rawX
                touchDownY = event.rawY
                startTranslationX = view.translationX
                startTranslationY = view.translationY
                dragged = false
                return true
            }
            android.view.MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - touchDownX
                val deltaY = event.rawY - touchDownY
                if (abs(deltaX) > 10 || abs(deltaY) > 10) {
                    dragged = true
                }

                // The offset is added to the translation saved at touch-down, so the icon follows
                // the finger without jumping.
                val newX = startTranslationX + deltaX
                val newY = startTranslationY + deltaY

                val parent = view.parent as View
                val pw = parent.width
                val ph = parent.height
                val vw = view.width
                val vh = view.height

                // The sizes are zero before layout, so the move is ignored until they are known.
                if (pw > 0 && ph > 0 && vw > 0 && vh > 0) {
                    val minX = 0f
                    // For example, a 1080 px wide parent and a 200 px icon give an X range of
                    // 0..880.
                    val maxX = (pw - vw).toFloat()
                    val clampedX = newX.coerceIn(minX, maxX)

                    // The Y range is symmetric around zero, which fits a view that starts
                    // vertically centred; for example, ph 1920 and vh 200 give -860..860.
                    val verticalOverflow = (ph - vh) / 2f
                    val minY = -verticalOverflow
                    val maxY = verticalOverflow
                    val clampedY = newY.coerceIn(minY, maxY)

                    view.translationX = clampedX
                    view.translationY = clampedY
                }
                return true
            }
            android.view.MotionEvent.ACTION_CANCEL,
            android.view.MotionEvent.ACTION_UP -> {
                // 恢复父容器拦截能力
                view.parent.requestDisallowInterceptTouchEvent(false)

                // ACTION_CANCEL without a drag is also treated as a tap, and onOpenClick fires
                // even when jumpUrlAlt is empty.
                if (!dragged) {
                    // 点击跳转
                    listener?.onOpenClick()
                    val jumpUrl = adData?.jumpUrlAlt
                    if (!jumpUrl.isNullOrEmpty()) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl))
                            startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                return true
            }
            else -> return false
        }
    }



    fun initData() {
        // 根据 adFree 控制 progressView 的可见性
        if (adFree) {
            binding.progressView.visibility = View.GONE
        } else {
            binding.progressView.visibility = View.VISIBLE
        }

        Log.d("SplashFragment", "initData: isShow18Tip: ${adData?.show18TipAlt}")
        Log.d("SplashFragment", "initData: r18Tip: ${adData?.r18TipAlt}")
        
        if (adData?.show18TipAlt == true) {
            binding.r18TipText.visibility = View.VISIBLE
            binding.r18TipText.text = adData?.r18TipAlt
        } else {
            binding.r18TipText.visibility = View.GONE
        }

        listener?.bindOpenImage(binding.openImg)

        // Entries that are not numbers are dropped, so indices can shift; for example,
        // ["2","x","0"] becomes [2,0], giving the second image a target of 0 and the third one
        // numberOfAdsAlt.
        val counts = adData?.imageAdCountJsonAlt?.mapNotNull { it.toIntOrNull() } ?: emptyList<Int>()
        hasRepeatCounts = counts.isNotEmpty()
        if (hasRepeatCounts) {
            // 初始化第一张图片的计数
            val images = adData?.imageJsonAlt ?: emptyList<String?>()
            if (images.isNotEmpty()) {
                adIndex = 0
                completedCount = 0
                // counts is non-empty in this branch, so the target is counts[0].
                targetCount = if (counts.isNotEmpty()) counts[0] else (adData?.numberOfAdsAlt ?: 3)
                loadOpenImage(images[0])
            }
        } else {
            maxPageCount = adData?.numberOfAdsAlt ?: 3
        }
        try {
            // get throws when the list is shorter than pageIndex+1; the exception is caught and
            // the old image stays. A null list gives a null URL, which clears the image.
            val progressUrl = adData?.progressImageJsonAlt?.get(pageIndex)
            if (!TextUtils.isEmpty(progressUrl)) listener?.loadImage(binding.pressedImg, progressUrl)
            else binding.pressedImg.setImageResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 非重复计数模式：显示第一张图
        if (!hasRepeatCounts) {
            // In repeat-count mode the first image was already loaded above.
            adData?.imageJsonAlt?.let { list ->
                if (list.isNotEmpty()) {
                    loadOpenImage(list[0])
                }
            }
        }
    }

    fun initClick() {
        // The cooldown is buttonCooldownMs times 1000 (3 becomes 3000), or 1000 when it is
        // missing; the first callback shows the toast only when its flag is true.
        HoldButtonHelper.setHoldListener(binding.button, adData?.buttonCooldownMs?.times(1000L) ?: 1000L, { showToast, _ ->
            if (showToast) listener?.showToast("广告加载中，请稍后重试。")
        }, {
            onHoldSuccess()
        })
    }

    private fun onHoldSuccess() {
        // 开始循环提示
        if (!adFree) {
            mainHandler.removeCallbacks(tipRunnable)
            mainHandler.postDelayed(tipRunnable, 1000)
        }

        // An image with a target of 0 is skipped at hold time without a countdown.
        if (hasRepeatCounts && targetCount == 0) {
            // 目标次数为 0 时直接切换下一张
            nextAd()
        } else {
            // Only pageIndex is passed; the listener drives the countdown.
            listener?.onCountdown(pageIndex)
        }
    }

    fun showTip() {
        val msg = adData?.titleOfAdsAlt
        if (TextUtils.isEmpty(msg)) {
            listener?.showToast("按照提示完成任务，用心体验，即可领取福利哦！")
        } else {
            listener?.showToast(msg ?: "")
        }
    }

    fun cancelTip() {
        mainHandler.removeCallbacks(tipRunnable)
    }

    fun loadOpenImage(url: String?) {
        if (!TextUtils.isEmpty(url)) listener?.loadImage(binding.openImg, url)
    }

    fun nextPage() {
        pageIndex++

        // 更新进度图片（两种模式都需要）
        try {
            // This step runs before the mode logic, with the same exception handling as in
            // initData.
            val progressUrl = adData?.progressImageJsonAlt?.get(pageIndex)
            if (!TextUtils.isEmpty(progressUrl)) listener?.loadImage(binding.pressedImg, adData?.progressImageJsonAlt?.get(pageIndex))
            else binding.pressedImg.setImageResource(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (hasRepeatCounts) {
            // With a target of 3, the first call shows "1/3" and the unlocking message, the second
            // shows "2/3" and the last-one message, and the third calls nextAd.
            completedCount++
            if (completedCount >= targetCount) {
                // 完成当前图片，切换下一张
                nextAd()
            } else {
                val remaining = targetCount - completedCount
                if (remaining > 0) {
                    if (remaining == 1) {
                        Toast.makeText(requireActivity(), "已完成 $completedCount/$targetCount，最后一个，马上就能使用啦", Toast.LENGTH_LONG).show()
                    } else {
                        Toast.makeText(requireActivity(), "已完成 $completedCount/$targetCount，你的专属内容正在解锁中...", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        else {
            // 普通模式逻辑
            val total = adData?.imageJsonAlt?.size ?: 0
            if (total > 0) {
                // The images cycle: with 2 images and pageIndex 3, image 1 is shown.
                val show = pageIndex % total
                loadOpenImage(adData?.imageJsonAlt?.get(show))
            }

            // complete() is not followed by a return, so the toast check below still runs.
            if (pageIndex >= maxPageCount) {
                listener?.complete()
            }
            val data = adData
            // With numberOfAdsAlt 3 and pageIndex 1, this shows "1/3" and 2 more to go; no toast
            // is shown once pageIndex reaches numberOfAdsAlt.
            if (data != null && data.numberOfAdsAlt > pageIndex) {
                Toast.makeText(
                    requireActivity(),
                    "已完成 ${pageIndex}/${adData?.numberOfAdsAlt}，再看 ${maxPageCount-pageIndex} 个即可解锁",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    fun nextAd() {
        // The counts are parsed again on each call, so the index follows the filtered list
        // described in initData.
        val images = adData?.imageJsonAlt ?: emptyList<String>()
        val rawCounts = adData?.imageAdCountJsonAlt ?: emptyList<String>()
        val counts = rawCounts.mapNotNull { it.toIntOrNull() }
        
        adIndex++
        if (adIndex >= images.size) {
            // 所有图片看完了
            listener?.complete()
        } else {
            // 切换到下一张图片
            loadOpenImage(images[adIndex])
            // 重置计数
            completedCount = 0
            // The fallback target is numberOfAdsAlt, or 3 when there is no ad data, for images
            // without a parsed count.
            targetCount = if (adIndex in counts.indices) counts[adIndex] else (adData?.numberOfAdsAlt ?: 3)
        }
    }

    fun noOp() {}

    // 检查是否已全部完成
    fun checkComplete() {
        // This only re-checks the state and never advances it, so complete() can fire again after
        // nextPage or nextAd has already reported it.
        if (hasRepeatCounts) {
            val images = adData?.imageJsonAlt ?: emptyList()
            if (adIndex >= images.size) {
                listener?.complete()
            }
        } else {
            if (pageIndex >= maxPageCount) listener?.complete()
        }
    }

    companion object FACTORY {
        const val AD_DATA_KEY = "ad_data"
        /**
         * The values are written directly to the new instance's fields, so they must be in place
         * before onViewCreated reads them.
         */
        fun newInstance(adData: SplashAdData?, adFree: Boolean): SplashFragment =
            SplashFragment().apply {
                this.adData = adData
                this.adFree = adFree
            }
    }
}
