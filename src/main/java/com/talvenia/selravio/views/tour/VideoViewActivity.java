/*
 * Plays a looping video packaged as an app resource and offers login and registration buttons.
 * When opened with the "HelpTour" extra, it sets up a toolbar and hides both buttons instead.
 * Playback starts on every resume, and navigation support is switched off.
 */
package com.talvenia.selravio.views.tour;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.talvenia.selravio.R;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.login.LoginActivity;

import unnamed.Analytics;
import unnamed.VideoToolbarBinding;

public class VideoViewActivity extends SelravioActivity {

    private VideoToolbarBinding binding;

    @Override
    public boolean supportsNavigation() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_video_view);

        // This is the extra TourActivity forwards, and it defaults to false.
        boolean fromExtra = getIntent().getBooleanExtra("HelpTour", false);

        // Points the video view at a resource of this package by numeric id through an
        // android.resource URI.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/2131230731");
        binding.videoView.setVideoURI(uri);

        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping is set once the player is prepared, so the video restarts at its end for
                // as long as it plays.
                mediaPlayer.setLooping(true);
            }
        });

        // In help-tour mode both buttons are hidden and get no listeners.
        if (fromExtra) {
            setupToolbar(binding.toolbar);
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
        } else {
            binding.firstButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(VideoViewActivity.this, LoginActivity.class);
                    // Uses the same flags as TourActivity.goToLogin, so an existing login screen
                    // is brought back instead of a new one being stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    Analytics.trackEvent(VideoViewActivity.this, "imkpxi");
                    finish();
                }
            });

            binding.secondButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(VideoViewActivity.this, "gbxwtl");
                    // Calls the goToRegistration inherited from SelravioActivity, not
                    // TourActivity's override. Finishing afterwards keeps this screen off the back
                    // stack.
                    goToRegistration();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so playback starts
        // whenever the screen returns to the foreground.
        binding.videoView.start();
    }
}
