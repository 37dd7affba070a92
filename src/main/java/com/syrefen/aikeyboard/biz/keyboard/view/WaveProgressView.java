/*
 * Draws a round progress indicator. onDraw strokes an arc whose sweep follows mProgress, then
 * clips to an inner circle and fills two sine-wave shapes up to a water level set by the same
 * progress. buildWave makes each wave's closed path, and the two waves differ only by half a wave
 * of phase. An animator started in onAttachedToWindow and cancelled in onDetachedFromWindow drives
 * mWaveShift and redraws each frame, so the waves move only while the view is attached.
 */
package com.syrefen.aikeyboard.biz.keyboard.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A round progress view: an arc around the edge for the progress, and inside the circle two sine
 * waves (behind and in front) filled up to the progress level, drifting sideways.
 */
public class WaveProgressView extends View {
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBehindWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mBehindPath = new Path();
    private final Path mFrontPath = new Path();
    private final Path mCirclePath = new Path();
    private final RectF mArcRect = new RectF();

    /**
     * Progress in percent; it sets both the arc's sweep and the water level.
     */
    private int mProgress = 50;
    /**
     * Set once in the constructor as 4dp in pixels; it is both the arc's stroke and the gap
     * between the arc and the water.
     */
    private final float mArcWidth;
    /**
     * Horizontal shift of the waves as a fraction of one wave length, from 0 to 1.
     */
    private float mWaveShift = 0;
    /**
     * Non-null only while the view is attached.
     */
    private ValueAnimator mWaveAnimator;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mArcWidth);
        mArcPaint.setColor(Color.parseColor("#FABCCA"));
        mBehindWavePaint.setStyle(Paint.Style.FILL);
        mBehindWavePaint.setColor(Color.parseColor("#F0B1DA"));
        mFrontWavePaint.setStyle(Paint.Style.FILL);
        mFrontWavePaint.setColor(Color.parseColor("#FABCCA"));
    }

    /**
     * Each color setter changes one paint and calls invalidate so the next onDraw uses it; the
     * constructor's colors are only defaults.
     */
    public void setArccolor(int color) {
        mArcPaint.setColor(color);
        invalidate();
    }

    public void setBehidWaveColor(int color) {
        mBehindWavePaint.setColor(color);
        invalidate();
    }

    public void setFrontWaveColor(int color) {
        mFrontWavePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, so a view that is detached and attached again
        // restarts its waves instead of reusing the cancelled one.
        mWaveAnimator = ValueAnimator.ofFloat(0f, 1f);
        mWaveAnimator.setDuration(2000);
        // It runs from 0 to 1 every 2000 ms at a linear pace. The wave phase repeats every whole
        // unit of shift, so the jump from 1 back to 0 doesn't show.
        mWaveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mWaveAnimator.setInterpolator(new LinearInterpolator());
        mWaveAnimator.addUpdateListener(animation -> {
            mWaveShift = (float) animation.getAnimatedValue();
            invalidate();
        });
        mWaveAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWaveAnimator != null) {
            mWaveAnimator.cancel();
            mWaveAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle fits the smaller side of the padded area; if there is no room, nothing is
        // drawn.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A stroke straddles its path, so the arc radius is pulled in by half the stroke to stay
        // inside the view. Example: size 100 px with an 8 px stroke gives arcRadius 46 and water
        // radius 38.
        float arcRadius = size / 2f - mArcWidth / 2f;
        // The water sits inside the arc, one arc width in.
        float radius = arcRadius - mArcWidth;

        mArcRect.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; progress 50 gives a 180
        // degree half ring.
        canvas.drawArc(mArcRect, -90, 360f * mProgress / 100f, false, mArcPaint);

        mCirclePath.reset();
        mCirclePath.addCircle(cx, cy, radius, Path.Direction.CW);
        // save/restore limits the circle clip to the waves; the arc was drawn before it and is not
        // clipped.
        canvas.save();
        canvas.clipPath(mCirclePath);
        // Progress 0 puts the water line at the circle's bottom (cy + radius) and 100 at its top.
        // With radius 38 and progress 50, the line is at cy + 38 - 38 = cy.
        float level = cy + radius - 2 * radius * mProgress / 100f;
        float amplitude = radius / 10f;
        // Radius 38 gives crests 3.8 px high and one full wave across the 76 px diameter.
        float waveLength = 2 * radius;
        // The back wave runs half a wave ahead of the front one.
        buildWave(mBehindPath, cx - radius, cx + radius, cy + radius, level, amplitude, waveLength,
                mWaveShift + 0.5f);
        buildWave(mFrontPath, cx - radius, cx + radius, cy + radius, level, amplitude, waveLength,
                mWaveShift);
        canvas.drawPath(mBehindPath, mBehindWavePaint);
        canvas.drawPath(mFrontPath, mFrontWavePaint);
        canvas.restore();
    }

    private void buildWave(Path path, float left, float right, float bottom, float level,
                           float amplitude, float waveLength, float shift) {
        path.reset();
        path.moveTo(left, bottom);
        // About 40 segments per wave, never under 1 px each; a wave length of 76 gives a step of
        // 1.9.
        float step = Math.max(1f, waveLength / 40f);
        // Sampling goes one step past the right edge so the curve reaches it; the clip hides the
        // overshoot.
        for (float x = left; x <= right + step; x += step) {
            double phase = 2 * Math.PI * ((x - left) / waveLength + shift);
            path.lineTo(x, level + (float) (amplitude * Math.sin(phase)));
        }
        // Dropping to the bottom and closing back to the start turns the curve into a filled shape
        // below the wave.
        path.lineTo(right + step, bottom);
        path.close();
    }
}
