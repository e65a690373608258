/*
 * Builds a configuration block for MaterialDrawerSliderView that installs the given header, the
 * background_window_white color, a 250 ms click-event delay, an UpgradeBanner footer without
 * shadow or divider, and restores saved state.
 */
package com.dalmetix.android.ui.main

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import com.dalmetix.android.R
import com.dalmetix.android.ui.billing.UpgradeBanner

internal fun drawerSetup(
    headerView: View,
    activity: MainActivity,
    instance: Bundle?
): MaterialDrawerSliderView.() -> Unit = {
    this.headerView = headerView
    setBackgroundColor(ContextCompat.getColor(activity, R.color.background_window_white))
    delayDrawerClickEvent = 250
    headerPadding = false
    footerView = UpgradeBanner(context)
    stickyFooterShadow = false
    stickyFooterDivider = false
    setSavedInstance(instance)
}
