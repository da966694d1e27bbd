/*
 * Gates the main screen behind a stored password. The layout is inflated lazily in onCreate and
 * the Next button is wired to onNextClick. That handler compares the typed text with the password
 * preference and either opens MainActivity or shows an error toast.
 */
package com.draverel.video.recorder.background.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.SecurityBinding;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.common.ThemedActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SecurityActivity extends ThemedActivity {
    /**
     * Lazy with no synchronisation: it must only be read on the UI thread, and the first read, in
     * onCreate, inflates the layout.
     */
    private final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BindingInflater(this));

    static final void onNextClick(SecurityActivity activity, View view) {
        String inputPassword = activity.getBinding().edtPassword.getText().toString();
        String inPref = activity.getPrefs().getPassword().get();

        // compareTo returns 0 only for identical strings, so the match is exact and
        // case-sensitive: "Abc" does not match "abc".
        if (inputPassword.compareTo(inPref) == 0) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing removes the password screen from the back stack, so Back from the main
            // screen does not return here.
            activity.finish();
        } else {
            Toast.makeText(activity, activity.getString(R.string.wrongPassword), Toast.LENGTH_SHORT).show();
        }
    }

    private SecurityBinding getBinding() {
        return (SecurityBinding) this.binding.getValue();
    }

    private void setupListeners() {
        this.getBinding().relativeNext.setOnClickListener(new SecurityActivityNextClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().getRoot());

        this.setupListeners();

    }

    /**
     * Supplies the binding for the lazy field by inflating SecurityBinding with the activity's
     * LayoutInflater.
     */
    public static final class BindingInflater extends Lambda implements Function0 {
        final AppCompatActivity activity;

        public BindingInflater(AppCompatActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final ViewBinding invoke() {
            LayoutInflater layoutInflater = this.activity.getLayoutInflater();
            return SecurityBinding.inflate(layoutInflater);
        }
    }
}
