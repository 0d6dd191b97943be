/*
 * Plays a video, by default the app's raw onboarding resource, in a full-size TextureView child
 * using a MediaPlayer. onFinishInflate creates the player and the TextureView. prepare() starts
 * asynchronous loading only when a surface exists, a source is set, the player exists and it is
 * not yet prepared, so it is called from several places and the first call that meets all four
 * conditions starts loading. onPrepared then plays the video, or leaves the player paused when
 * autoplay is off. Player callbacks arrive through a weakly referencing Listener, and detaching
 * from the window releases the player.
 */
package com.calnorix.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralleria.ratemyprofessors.R;

import java.io.IOException;
import java.lang.ref.WeakReference;

import timber.log.Timber;

public class InterstitialVideoView
        extends FrameLayout
        implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnErrorListener, View.OnClickListener {

    private TextureView mTextureView;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private Uri mSource;

    /**
     * True between onSurfaceTextureAvailable and onSurfaceTextureDestroyed; prepare() requires it.
     */
    private boolean mSurfaceAvailable;
    /**
     * Set in onPrepared and cleared only by release(). While it is true, prepare() does nothing
     * and a new surface is attached directly.
     */
    private boolean mIsPrepared;
    private boolean mWasPlaying;
    private boolean autoPlay = true;
    private boolean looping = true;
    /**
     * Registered with the player instead of this, so the player's callbacks hold the view only
     * weakly.
     */
    private final Listener listener = new Listener(this);

    public InterstitialVideoView(Context context) {
        this(context, null);
    }

    public InterstitialVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterstitialVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default source is an android.resource URI that names the raw onboarding video by its
        // id.
        mSource = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.onboarding);
        if (attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.InterstitialVideoView);
        // mrp_autoplay defaults to true; with no attrs, the field initializer's true is kept.
        autoPlay = ta.getBoolean(R.styleable.InterstitialVideoView_mrp_autoplay, true);
        ta.recycle();
    }

    public void setSource(@NonNull Uri source) {
        mSource = source;
        // prepare() returns early once the player is prepared, so a source set after that point is
        // not loaded.
        if (mPlayer != null) prepare();
    }

    private void prepare() {
        // Any unmet condition makes this a no-op; a later surface arrival, inflate, setSource or
        // prepareAndStart calls it again.
        if (!mSurfaceAvailable || mSource == null || mPlayer == null || mIsPrepared) return;
        try {
            mPlayer.setSurface(mSurface);
            // http and https URIs go through the string setDataSource. Any other scheme, or none,
            // uses the Context-based overload, which handles android.resource and content URIs.
            if (mSource.getScheme() != null &&
                    (mSource.getScheme().equals("http") || mSource.getScheme().equals("https"))) {
                LOG("Loading web URI: " + mSource.toString());
                mPlayer.setDataSource(mSource.toString());
            } else {
                LOG("Loading local URI: " + mSource.toString());
                mPlayer.setDataSource(getContext(), mSource);
            }
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            // Returns at once; onPrepared arrives through the Listener when loading finishes.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            // Only IOException is caught and logged, and the player stays unprepared.
            logError(e);
        }
    }

    public void prepareAndStart() {
        // Forces autoplay so that onPrepared starts playback even if XML turned it off.
        autoPlay = true;
        prepare();
    }

    @CheckResult
    public boolean isPrepared() {
        return mPlayer != null && mIsPrepared;
    }

    @CheckResult
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @CheckResult
    public int getCurrentPosition() {
        // -1 means there is no player, either before onFinishInflate or after release().
        if (mPlayer == null) return -1;
        return mPlayer.getCurrentPosition();
    }

    @CheckResult
    public int getDuration() {
        if (mPlayer == null) return -1;
        return mPlayer.getDuration();
    }

    public void start() {
        if (mPlayer == null) return;
        mPlayer.start();
    }

    public void setVolume(@FloatRange(from = 0.0, to = 1.0) float leftVolume, @FloatRange(from = 0.0, to = 1.0) float rightVolume) {
        // Unlike start(), this throws instead of ignoring the call, so callers must wait for
        // isPrepared().
        if (mPlayer == null || !mIsPrepared)
            throw new IllegalStateException("You cannot use setVolume(float, float) until the player is prepared.");
        mPlayer.setVolume(leftVolume, rightVolume);
    }

    public void release() {
        // Cleared first so that a later surface arrival does not call setSurface on a null player.
        mIsPrepared = false;
        if (mPlayer != null) {
            // Errors from stop or release are swallowed, and the field is nulled either way, so
            // the getters return their no-player values.
            try {
                mPlayer.stop();
                mPlayer.release();
            } catch (Throwable ignored) {}
            mPlayer = null;
        }
        LOG("Released player and Handler");
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        LOG("Containing view dimensions: %dx%d", this.getWidth(), this.getHeight());
        LOG("Surface texture available: %dx%d", width, height);
        mInitialTextureWidth = width;
        mInitialTextureHeight = height;
        mSurfaceAvailable = true;
        mSurface = new Surface(surfaceTexture);
        // A prepared player already has its data, so a recreated surface is simply reattached;
        // otherwise this may be the last condition prepare() was waiting for.
        if (mIsPrepared) {
            mPlayer.setSurface(mSurface);
        } else {
            prepare();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        LOG("Surface texture changed: %dx%d", width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        LOG("Surface texture destroyed");
        mSurfaceAvailable = false;
        if (mSurface != null) {
            mSurface.release();
        }
        mSurface = null;
        // Returning true means the TextureView releases the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        LOG("onPrepared()");
        mIsPrepared = true;
        // With autoplay off, calling start and then pause leaves the player paused at the
        // beginning, so a later start() resumes from there.
        if (autoPlay) {
            start();
        } else {
            mPlayer.start();
            mPlayer.pause();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        LOG("onCompletion()");
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LOG("Video size changed: %dx%d", width, height);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Code -38 is reported as unhandled without being logged.
        if (what == -38) {
            return false;
        }

        String errorMsg = "Preparation/playback error (" + what + "): ";
        switch (what) {
            // default shares the MEDIA_ERROR_UNKNOWN branch, so unlisted codes read as unknown;
            // what=100 gives "Preparation/playback error (100): Server died".
            default:
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorMsg += "Unknown error";
                break;
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                errorMsg += "Server died";
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorMsg += "Not valid for progressive playback";
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
                errorMsg += "I/O error";
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                errorMsg += "Malformed";
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorMsg += "Unsupported";
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorMsg += "Timed out";
                break;
        }
        logError(new Exception(errorMsg));

        // Returning false tells MediaPlayer the error was not handled, which makes it call the
        // completion listener.
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Skipped in layout previews, so no MediaPlayer or TextureView is created there.
        if (isInEditMode()) return;
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(listener);
        mPlayer.setOnCompletionListener(listener);
        mPlayer.setOnVideoSizeChangedListener(listener);
        mPlayer.setOnErrorListener(listener);
        //noinspection deprecation
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setLooping(looping);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mTextureView = new TextureView(getContext());
        addView(mTextureView, params);
        mTextureView.setSurfaceTextureListener(this);

        // The TextureView usually has no surface yet at this point, so this call mostly returns
        // early and loading begins in onSurfaceTextureAvailable.
        if (autoPlay) prepare();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private int mInitialTextureWidth;
    private int mInitialTextureHeight;

    private static void LOG(String message, Object... args) {
        Timber.d(message, args);
    }

    /**
     * Computes a letterbox transform for the TextureView. A 1080x1920 view with 1920x1080 video
     * gives a ratio of 0.5625; since 1920 > 607, the width limits, giving 1080x607 with yOffset
     * 656, a scale of (1.0, 0.316) and then a translation of (0, 656).
     */
    private void adjustAspectRatio(int viewWidth, int viewHeight, int videoWidth, int videoHeight) {
        double aspectRatio = (double) videoHeight / videoWidth;

        int newWidth, newHeight;
        if (viewHeight > (int) (viewWidth * aspectRatio)) {
            // limited by narrow width; restrict height
            newWidth = viewWidth;
            newHeight = (int) (viewWidth * aspectRatio);
        } else {
            // limited by short height; restrict width
            newWidth = (int) (viewHeight / aspectRatio);
            newHeight = viewHeight;
        }
        int xOffset = (viewWidth - newWidth) / 2;
        int yOffset = (viewHeight - newHeight) / 2;

        Matrix txform = new Matrix();
        mTextureView.getTransform(txform);
        txform.setScale((float) newWidth / viewWidth, (float) newHeight / viewHeight);
        txform.postTranslate(xOffset, yOffset);
        mTextureView.setTransform(txform);
    }

    private void logError(Exception e) {
        Timber.e(e, e.getMessage());
    }

    /**
     * Forwards each MediaPlayer callback to the view while the view is still reachable. After the
     * view is collected, callbacks are dropped and onError reports them as unhandled.
     */
    static final class Listener
            implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
            MediaPlayer.OnVideoSizeChangedListener,
            MediaPlayer.OnErrorListener {

        private final WeakReference<InterstitialVideoView> viewRef;

        Listener(InterstitialVideoView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            InterstitialVideoView view = viewRef.get();
            if (view != null) {
                view.onCompletion(mp);
            }
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            InterstitialVideoView view = viewRef.get();
            return view != null && view.onError(mp, what, extra);
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            InterstitialVideoView view = viewRef.get();
            if (view != null) {
                view.onPrepared(mp);
            }
        }

        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            InterstitialVideoView view = viewRef.get();
            if (view != null) {
                view.onVideoSizeChanged(mp, width, height);
            }
        }
    }
}
