package com.galtebex.luzhou.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The course video player: JiaoZi's standard player that also tells a callback when playback
 * starts, pauses or stops. NORMAL_ORIENTATION, setUp, startVideo and thumbImageView are the
 * library's own.
 */
public class VideoPlayer extends JZVideoPlayerStandard {

    private Callback callback;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyPlaying(true);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyPlaying(false);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        notifyPlaying(false);
    }

    @Override
    public void onStateError() {
        super.onStateError();
        notifyPlaying(false);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        notifyPlaying(false);
    }

    private void notifyPlaying(boolean playing) {
        if (callback != null) {
            callback.onPlayingChanged(playing);
        }
    }

    /**
     * Told whether the player is playing after each change of its state.
     */
    public interface Callback {
        void onPlayingChanged(boolean playing);
    }
}
