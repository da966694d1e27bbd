/*
 * Plays the video file named by the "file_path" extra, full screen and on a loop, and closes at
 * once when that extra is empty or missing. onCreate loads and starts playback straight away, then
 * setupListeners wires a play/pause button, a back button and taps on the video. Two flags drive
 * the play/pause toggle: prepared and playing. The options layout's own visibility decides what a
 * tap on the video does. If the first load fails, both flags stay false, so a press on play/pause
 * tries to load the file again.
 */
package com.draverel.video.recorder.background.feature.video;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.backgroundvideorecorder.videosnapshorts.R;
import com.draverel.video.recorder.background.view.ScalableVideoView;

import java.io.IOException;

public class PlayVideoActiviy extends Activity {
    private String filePath;
    private RelativeLayout optionsLayout;
    /**
     * Becomes true once the video view has a data source and has been prepared. Until then the
     * toggle loads the file instead of only resuming it.
     */
    private boolean prepared = false;
    /**
     * True while the video is running. The toggle checks it before prepared, so pausing wins over
     * starting.
     */
    private boolean playing = false;
    private ImageView playPauseImage;
    private ImageView thumbImage;
    private ScalableVideoView videoView;

    private void setupListeners() {
        ((RelativeLayout) findViewById(R.id.relativePlayOrPause)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three cases. If the video is playing, it pauses. If it is prepared but
                // paused, it resumes. If it was never prepared because the load in onCreate
                // failed, the toggle runs the same load-and-start steps as onCreate.
                if (PlayVideoActiviy.this.playing) {
                    PlayVideoActiviy.this.videoView.pause();
                    PlayVideoActiviy.this.playPauseImage.setImageResource(R.drawable.ic_play);
                    PlayVideoActiviy.this.playing = false;
                } else if (PlayVideoActiviy.this.prepared) {
                    Log.d("Main12345", "Video Start");
                    PlayVideoActiviy.this.videoView.start();
                    PlayVideoActiviy.this.playPauseImage.setImageResource(R.drawable.ic_pause);
                    PlayVideoActiviy.this.playing = true;
                } else {
                    // On success this hides the thumbnail and the controls, as onCreate does. On
                    // failure both flags stay false and a toast is shown, so the next press
                    // retries.
                    try {
                        PlayVideoActiviy.this.videoView.setDataSource(PlayVideoActiviy.this.filePath);
                        PlayVideoActiviy.this.videoView.setLooping(true);
                        PlayVideoActiviy.this.videoView.prepare();
                        PlayVideoActiviy.this.videoView.start();
                        PlayVideoActiviy.this.thumbImage.setVisibility(View.GONE);
                        PlayVideoActiviy.this.playPauseImage.setImageResource(R.drawable.ic_pause);
                        PlayVideoActiviy.this.optionsLayout.setVisibility(View.GONE);
                        PlayVideoActiviy.this.prepared = true;
                        PlayVideoActiviy.this.playing = true;
                    } catch (IOException e) {
                        Log.e("Main12345", e.getLocalizedMessage());
                        Activity activity = PlayVideoActiviy.this;
                        Toast.makeText(activity, activity.getString(R.string.FileError), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        ((LinearLayout) findViewById(R.id.linearBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlayVideoActiviy.this.onBackPressed();
            }
        });
        this.videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Controls hidden as GONE by setup also count as not visible, so a tap shows them.
                if (PlayVideoActiviy.this.optionsLayout.getVisibility() == View.VISIBLE) {
                    // INVISIBLE keeps the controls' space in the layout, unlike the GONE set after
                    // loading.
                    PlayVideoActiviy.this.optionsLayout.setVisibility(View.INVISIBLE);
                } else {
                    PlayVideoActiviy.this.optionsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null or empty path finishes the activity before any layout is set, so the view lookups
        // below only run for a real path.
        filePath = getIntent().getStringExtra("file_path");
        Log.d("Main12345", String.valueOf(filePath));
        if (TextUtils.isEmpty(filePath)) {
            finish();
            return;
        }
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_video);
        videoView = (ScalableVideoView) findViewById(R.id.videoView);
        playPauseImage = (ImageView) findViewById(R.id.imagePlayOrPause);
        thumbImage = (ImageView) findViewById(R.id.imageThumbVideo);
        optionsLayout = (RelativeLayout) findViewById(R.id.relativeOption);
        try {
            // Looping is set before prepare and start, so it applies from the first pass. If any
            // step throws, the thumbnail and controls stay as laid out and the flags stay false.
            videoView.setDataSource(filePath);
            videoView.setLooping(true);
            videoView.prepare();
            videoView.start();
            thumbImage.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.GONE);
            playPauseImage.setImageResource(R.drawable.ic_pause);
            prepared = true;
            playing = true;
        } catch (IOException e) {
            Log.e("Main12345", e.getLocalizedMessage());
            Toast.makeText(PlayVideoActiviy.this, getString(R.string.FileError), Toast.LENGTH_SHORT).show();
        }
        // The listeners are attached after the try, so the buttons also work when the first load
        // failed.
        setupListeners();
    }
}
