/*
 * Builds the support screen's view binding for SupportActivity's lazy property, taking the layout
 * inflater from the activity it was given and inflating ActivitySupportBinding with it.
 */
package com.draverel.video.recorder.background.feature.support;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ActivitySupportBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Inflates the support screen binding with the activity's layout inflater.
public final class SupportBindingInflater extends Lambda implements Function0 {
    final AppCompatActivity activity;

    public SupportBindingInflater(AppCompatActivity activity) {
        // The Lambda arity is 0, matching the no-argument invoke of Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated with no parent view; SupportActivity passes the root to setContentView.
        return ActivitySupportBinding.inflate(layoutInflater);
    }
}
