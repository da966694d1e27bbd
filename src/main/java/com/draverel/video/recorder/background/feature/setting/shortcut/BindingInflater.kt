/*
 * Supplies the activity's layout inflater to ShortCutBinding.inflate as a no-argument function, so
 * it can serve as a lazy initializer.
 */
package com.draverel.video.recorder.background.feature.setting.shortcut

import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ShortCutBinding

internal class BindingInflater(private val activity: AppCompatActivity) :
    () -> ShortCutBinding {
    override fun invoke(): ShortCutBinding = ShortCutBinding.inflate(activity.layoutInflater)
}
