package com.box.app.ui.home.activity

import app.ad.delegate.NativeAdStateDelegate
import com.box.app.ad.vm.AdsViewModel

/**
 * Native ad state delegate for the search screen, passing both constructor arguments straight to
 * NativeAdStateDelegate.
 */
class HomeSearchNativeAd(viewModel: AdsViewModel, triggerPoint: String) : NativeAdStateDelegate(viewModel, triggerPoint){

}
