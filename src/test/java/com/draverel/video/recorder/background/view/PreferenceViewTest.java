/*
 * Builds a PreferenceView from a hand-made AttributeSet inside a running AppCompatActivity, then
 * checks that prefTitle and prefSummary reach the binding's views. It also checks that prefWidget
 * inflates widget_switch as the row's child widget. Finally it sets the summary to an empty string
 * and checks that the summary view is hidden.
 */
package com.draverel.video.recorder.background.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.backgroundvideorecorder.videosnapshorts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferenceViewTest {

    @Test
    public void rowShowsItsAttributesAndHostsTheSwitchWidget() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.prefTitle, "Flash")
                .addAttribute(R.attr.prefSummary, "On")
                .addAttribute(R.attr.prefWidget, "@layout/widget_switch")
                .build();
        PreferenceView row = new PreferenceView(activity, attrs);
        assertEquals("Flash", row.getBinding().titleView.getText().toString());
        assertEquals(View.VISIBLE, row.getBinding().summaryView.getVisibility());
        // getChildWidget is generic, so the assignment fixes its type to QkSwitch. The second call
        // still sees checked, so it returns the widget that was just changed.
        QkSwitch widget = row.getChildWidget();
        widget.setChecked(true);
        assertTrue(((QkSwitch) row.getChildWidget()).isChecked());
        // An empty summary takes no room in the row.
        row.setSummary("");
        assertEquals(View.GONE, row.getBinding().summaryView.getVisibility());
    }
}
