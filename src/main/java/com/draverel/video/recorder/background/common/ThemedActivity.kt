/*
 * Applies the stored night mode and language to every screen before it is created; prefs opens the
 * settings lazily on first use, which here is onCreate.
 */
package com.draverel.video.recorder.background.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.recorder.settings.AppSettings
import java.util.Locale

/**
 * Base of the app's screens: gives them the settings (prefs) and applies the two app-wide appearance
 * settings, night mode (as RadioChoiceDialog stores it) and language (as LanguageDialog stores it).
 */
open class ThemedActivity : AppCompatActivity() {

    val prefs: AppSettings by lazy { AppSettings.Companion.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stored values map as follows: 1 is night, 2 is battery saver, 3 follows the system; 0 or
        // any other value turns night mode off.
        AppCompatDelegate.setDefaultNightMode(
            when (prefs.nightMode.get()) {
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                2 -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                3 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        // Only the exact string "Việt Nam" selects Vietnamese; every other value falls back to
        // English.
        val locale = Locale(if (prefs.language.get() == "Việt Nam") "vi" else "en")
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        // Both settings are applied before super.onCreate so the screen's views are built with the
        // chosen mode and locale.
        super.onCreate(savedInstanceState)
    }
}
