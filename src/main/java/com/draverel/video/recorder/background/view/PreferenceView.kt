/*
 * A settings-row view laid out horizontally with an icon, a title, a summary that hides when
 * empty, and an optional trailing widget. PreferenceViewBinding is inflated into this view, and
 * init reads prefTitle, prefSummary, prefWidget, prefIcon and prefKeepTint from XML. Assigning the
 * title, summary or icon properties later writes straight into the bound views. A layout given by
 * prefWidget is inflated into widgetFrame, and getChildWidget returns its root.
 */
package com.draverel.video.recorder.background.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import app.ui.binding.PreferenceViewBinding
import com.backgroundvideorecorder.videosnapshorts.R

class PreferenceView(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {

    var title: String? = null
        set(value) {
            field = value
            // In layout preview the views are looked up by id instead of through binding.
            if (isInEditMode) {
                findViewById<TextView>(R.id.titleView).text = value
            } else {
                binding.titleView.text = value
            }
        }
    var summary: String? = null
        set(value) {
            field = value
            if (isInEditMode) {
                val summaryView = findViewById<TextView>(R.id.summaryView)
                summaryView.text = value
                // Null or empty hides the summary line, so "" collapses the row to the title
                // alone.
                summaryView.isVisible = value.isNullOrEmpty().not()
            } else {
                binding.summaryView.text = value
                binding.summaryView.isVisible = value.isNullOrEmpty().not()
            }
        }
    /**
     * Shares one ImageView with iconBitmap, so the last one assigned wins; setting either to null
     * hides the icon even if the other had set it.
     */
    var iconRes: Int? = null
        set(value) {
            field = value
            if (value == null) {
                binding.icon.isVisible = false
            } else {
                binding.icon.isVisible = true
                binding.icon.setImageResource(value)
            }
        }
    var iconBitmap: Bitmap? = null
        set(value) {
            field = value
            if (value == null) {
                binding.icon.isVisible = false
            } else {
                binding.icon.isVisible = true
                binding.icon.setImageBitmap(value)
            }
        }

    val binding: PreferenceViewBinding

    init {
        val inflater = LayoutInflater.from(context);
        // Passing this as the parent attaches the inflated views directly under this layout.
        binding = PreferenceViewBinding.inflate(inflater, this)
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // A value of -1 means the attribute was not given.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceView)
        title = typedArray.getString(R.styleable.PreferenceView_prefTitle)
        summary = typedArray.getString(R.styleable.PreferenceView_prefSummary)

        val layoutResId = typedArray.getResourceId(R.styleable.PreferenceView_prefWidget, -1)
        if (layoutResId != -1) {
            // The widget layout goes under widgetFrame, where getChildWidget later finds it at
            // index 0.
            View.inflate(context, layoutResId, binding.widgetFrame)
        }

        val iconRes = typedArray.getResourceId(R.styleable.PreferenceView_prefIcon, -1)
        if (iconRes != -1) {
            // Sets the view directly, so the iconRes property stays null after init.
            binding.icon.isVisible = true
            binding.icon.setImageResource(iconRes)
        }

        val keepOriginalTint = typedArray.getBoolean(R.styleable.PreferenceView_prefKeepTint, false)
        // Removing the tint list and colour filter shows the drawable in its own colours.
        if (keepOriginalTint) {
            binding.icon.imageTintList = null
            binding.icon.clearColorFilter()
        }

        // The styled attributes are returned to the system here and must not be read after this
        // call.
        typedArray.recycle()
    }

    /**
     * Returns the root of the prefWidget layout; the cast to T is unchecked, so a wrong T fails
     * with ClassCastException where the caller uses the result.
     */
    fun <T : View> getChildWidget(): T {
        return binding.widgetFrame.getChildAt(0) as T
    }

}
