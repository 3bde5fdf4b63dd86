package com.box.app.ui.home.activity

import app.ad.delegate.IntersAdStateDelegate
import com.box.app.ad.vm.AdsViewModel

/**
 * Interstitial ad state delegate for the search screen, adding nothing to IntersAdStateDelegate.
 */
class HomeSearchFullscreenAd(viewModel: AdsViewModel, triggerPoint: String) : IntersAdStateDelegate(viewModel, triggerPoint){
}
