package com.galtebex.luzhou.video;

import com.galtebex.luzhou.base.BaseActivity;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;

/**
 * Base of the screens that play a video in a VideoPlayer: pauses the video while the screen is in
 * the background and goes on playing on return only if it was playing when the screen left; the
 * back key first leaves full screen; the video is released with the screen.
 */
public abstract class VideoActivity extends BaseActivity {

    /**
     * Set by the subclass from its layout.
     */
    protected VideoPlayer mPlayer;

    private boolean playing;
    private boolean resumeOnReturn;

    /**
     * Handed to mPlayer.setCallback by the subclass; tracks whether the video is playing.
     */
    protected VideoPlayer.Callback callback = isPlaying -> playing = isPlaying;

    @Override
    protected void onResume() {
        super.onResume();
        if (resumeOnReturn) {
            resumeOnReturn = false;
            JZVideoPlayer.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read before pausing, because pausing tells the callback the video stopped.
        resumeOnReturn = playing;
        // The player makes its MediaPlayer once the video surface is available: before, there is
        // nothing to pause.
        JZMediaInterface media = JZMediaManager.instance().jzMediaInterface;
        if (!(media instanceof JZMediaSystem) || ((JZMediaSystem) media).mediaPlayer != null) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        JZVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }
}
