/*
 * The Jzvd creates this engine, and the constructor posts prepare to the main-thread handler, so
 * the MediaPlayer exists only once that posted call runs. Until then, and after release, each
 * control method does nothing, and position and duration read 0. The base class's SAVED_SURFACE
 * holds one texture: the first one to become available is kept and wired to the player, later
 * texture views are handed that same texture, and release clears it.
 */
package com.dalnora.pack.utils;

import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The players' media engine, over android.media.MediaPlayer on the main thread. Preparing starts
 * with the player (the picture joins when the surface comes), and every event goes to the Jzvd
 * that owns it. The source is not looped here: the end of a clip reaches the player (auto
 * complete), and the episode screens decide to advance or replay.
 */
public class JZIjkMediaPlayer extends JZMediaInterface implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnVideoSizeChangedListener {

    public MediaPlayer mediaPlayer;

    /**
     * How the picture fills the player, shared by all players: 1 fits it to the view (episode
     * pages), 2 fills and crops (theater previews); values of Jzvd's VIDEO_IMAGE_DISPLAY_TYPE_*.
     */
    public static void setType(int type) {
        Jzvd.setVideoImageDisplayType(type);
    }

    public JZIjkMediaPlayer(Jzvd jzvd) {
        super(jzvd);
        handler = new Handler(Looper.getMainLooper());
        handler.post(this::prepare);
    }

    @Override
    public void prepare() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        try {
            mediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
            // If a texture was saved earlier, attach it now. Otherwise the picture is attached
            // when onSurfaceTextureAvailable runs.
            if (SAVED_SURFACE != null) {
                mediaPlayer.setSurface(new Surface(SAVED_SURFACE));
            }
            // prepareAsync returns at once, and onPrepared tells the Jzvd when the source is
            // ready. Starting before that point puts MediaPlayer into its error state.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure while setting the source or surface is reported to the Jzvd as an
            // unknown error instead of being thrown; prepareAsync is then never reached.
            jzvd.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public void release() {
        // Removes a prepare still queued from the constructor, so a player released before that
        // call ran is never created afterwards.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            // Clearing the saved texture lets the next player keep the first texture that becomes
            // available to it.
            SAVED_SURFACE = null;
            mediaPlayer.setSurface(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (mediaPlayer != null) {
            // Changing the current PlaybackParams keeps its other settings; a speed of 1.5 plays
            // 1.5 times as fast.
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture is kept and bound to the player. When one is already saved, the new
        // TextureView is given that texture instead, so the player goes on drawing into it without
        // being rebound.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            setSurface(new Surface(surface));
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the texture itself, so the saved
        // texture stays usable for the next view.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        jzvd.onPrepared();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        jzvd.onCompletion();
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        jzvd.setBufferProgress(percent);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        jzvd.onSeekComplete();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        jzvd.onError(what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion after it.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        jzvd.onInfo(what, extra);
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        jzvd.onVideoSizeChanged(width, height);
    }
}
