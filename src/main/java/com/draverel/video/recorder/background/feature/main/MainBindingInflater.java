/*
 * Creates the main screen's view binding from the given activity's LayoutInflater when invoked. It
 * is used as the initializer of MainActivity's lazy binding, so inflation happens on first access.
 */
package com.draverel.video.recorder.background.feature.main;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.MainActivityBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainBindingInflater extends Lambda implements Function0 {
    final AppCompatActivity activity;

    public MainBindingInflater(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewBinding invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        return MainActivityBinding.inflate(layoutInflater);
    }
}
