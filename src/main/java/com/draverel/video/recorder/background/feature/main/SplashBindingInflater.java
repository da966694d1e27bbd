/*
 * Supplies the splash view binding to SplashActivity's lazy property. Each invoke inflates a new
 * SplashBinding, so only the Lazy wrapper keeps it to one inflation.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SplashBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the splash screen binding on first access.
 */
public final class SplashBindingInflater extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    final AppCompatActivity activity;

    public SplashBindingInflater(AppCompatActivity activity) {
        // An arity of zero matches Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        // Uses the activity's own inflater, so the activity must be attached when this runs.
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        return SplashBinding.inflate(layoutInflater);
    }
}
