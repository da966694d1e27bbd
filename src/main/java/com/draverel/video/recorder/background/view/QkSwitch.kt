package com.draverel.video.recorder.background.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The switch shown in a PreferenceView row's widget frame (layout widget_switch).
 */
class QkSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)
