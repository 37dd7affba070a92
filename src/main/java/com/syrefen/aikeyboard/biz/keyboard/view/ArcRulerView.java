/*
 * Custom view that draws a circular ruler centred on its bottom edge: two faint sectors, two rings
 * of tick marks, and a fixed arrow bitmap at the top of the outer ring. Horizontal drags turn the
 * ruler by changing startAngle within 0 to 180 degrees. Each change becomes a ratio from 0 to 1
 * that is reported to the listener. setRatio sets the same angle from outside, but it is ignored
 * while a touch is in progress so the finger and the program don't fight.
 */
package com.syrefen.aikeyboard.biz.keyboard.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.syrefen.aikeyboard.R;

public class ArcRulerView extends View {
    private String TAG = ArcRulerView.class.getSimpleName();
    /**
     * The rings cover a full circle, but with the centre on the bottom edge only the upper half
     * shows.
     */
    private final float sweepAngle = 360;
    private final float maxAngle = 90 + 90;
    private final float minAngle = 90 - 90;
    private float startAngle = 90;
    private Paint mOuterDialPaint;
    private Paint mInnerDialPaint;
    private Paint mOuterSectorPaint;
    private Paint mInnerSectorPaint;
    private float mRatio;

    private Bitmap mRulerPoint;

    private boolean mIsDrawDial;
    private int outerRadius;
    private int innerRadius;
    private float mCenterX;
    private float mCenterY;

    /**
     * Over 360 degrees, 160 and 320 divisions put ticks every 2.25 and 1.125 degrees.
     */
    private final int outerTotalDial = 160;
    private final int innerTotalDial = 320;
    private int innerLineWidth = 1;
    /**
     * These initialisers run after the View super constructor, so getResources already works
     * inside dp2px.
     */
    private int innerLineHeight = dp2px(18);
    private int outerLineWidth = dp2px(2);
    private int outerLineHeight = dp2px(36);
    private float dx = 0;
    private float dy = 0;
    private float mx = 0;
    private float my = 0;

    /**
     * Degrees of rotation per pixel of drag. Each move step is capped at 20 px, so one event turns
     * the ruler at most 20 × 0.1125 = 2.25 degrees.
     */
    private float moveAnglePre = 0.1125f;
    private OnRadioChangedListener onRadioChangedListener;

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public ArcRulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setBackgroundColor(Color.BLACK);
        init();
    }

    public ArcRulerView(Context context) {
        this(context, null);
    }

    public ArcRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    private void init() {
        mOuterDialPaint = new Paint();
        mOuterDialPaint.setColor(Color.WHITE);
        mOuterDialPaint.setAntiAlias(true);
        mInnerDialPaint = new Paint();
        mInnerDialPaint.setColor(Color.parseColor("#D6D6D6"));
        mInnerDialPaint.setAntiAlias(true);


        mOuterSectorPaint = new Paint();
        mOuterSectorPaint.setColor(Color.parseColor("#757474"));
        mOuterSectorPaint.setAlpha(30);
        mOuterSectorPaint.setAntiAlias(true);

        mInnerSectorPaint = new Paint();
        mInnerSectorPaint.setColor(Color.parseColor("#D6D6D6"));
        mInnerSectorPaint.setAlpha(40);
        mInnerSectorPaint.setAntiAlias(true);


        mRulerPoint = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_arrow_down);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDrawType = DrawType.TOUCH;
                dx = event.getX();
                dy = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDrawDial) {
                    mx = event.getX();
                    my = event.getY();
                    float md = mx - dx;
                    // 剩余的空间是否足够滑动
                    if (md > 0 && startAngle < maxAngle) { //往左转动,增大角度
                        // Example: at startAngle 90, a 40 px drag counts as 20 px, giving 90 +
                        // 2.25 = 92.25, and the result is capped at 180.
                        startAngle = Math.min((startAngle + Math.min(md, 20) * moveAnglePre), maxAngle);
                        touchHandle();
                        Log.i(TAG, "onTouchEvent-往左转-mRatio=" + mRatio + ",md=" + md + ",startAngle=" + startAngle);
                    } else if (md < 0 && startAngle > minAngle) { //往右转动,减小角度
                        // The negative step is capped at -20 px, and the result is clamped to
                        // minAngle.
                        startAngle = Math.max((startAngle + Math.max(md, -20) * moveAnglePre), minAngle);
                        touchHandle();
                        Log.i(TAG, "onTouchEvent-往右转-mRatio=" + mRatio + ",md=" + md + ",startAngle=" + startAngle);
                    }
                    // Resetting the reference point measures each move from the previous event
                    // rather than from the initial press.
                    dx = mx;
                    dy = my;

                }
                break;
            case MotionEvent.ACTION_UP:
                mDrawType = DrawType.NORMAL;
                break;
            default:
                break;
        }

        // Returning true for every event keeps the move and up events of the gesture coming to
        // this view.
        return true;
    }

    private void touchHandle() {
        // The ratio falls as the angle grows: 180 degrees gives 0, 90 gives 0.5, and 0 gives 1.
        mRatio = (maxAngle - startAngle) / 180f;
        invalidate();
        if (null != onRadioChangedListener) {
            onRadioChangedListener.onRadioChanged(mRatio);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        int outerArcRadius;
        float innerArcRadius;

        if (!mIsDrawDial) {
            mIsDrawDial = true;
            outerRadius = (int) (getWidth() * 0.5f);
            // The inner ticks start 0.8 of an inner tick height inside the inner end of the outer
            // ticks.
            innerRadius = (int) (outerRadius - outerLineHeight - innerLineHeight * 0.8f);
            mCenterX = getWidth() * 0.5f;
            mCenterY = getHeight();


            // The outer sector reaches 50 px beyond the outer ticks.
            outerArcRadius = outerRadius + 50;
            canvas.drawArc(mCenterX - outerArcRadius, mCenterY - outerArcRadius,
                    mCenterX + outerArcRadius, mCenterY + outerArcRadius, startAngle, sweepAngle, true, mOuterSectorPaint);

            innerArcRadius = innerRadius;

            canvas.drawArc(mCenterX - innerArcRadius, mCenterY - innerArcRadius,
                    mCenterX + innerArcRadius, mCenterY + innerArcRadius, startAngle, sweepAngle, true, mInnerSectorPaint);
            drawDial(startAngle, sweepAngle, outerTotalDial, outerLineWidth, outerLineHeight, outerRadius, mOuterDialPaint, canvas);
            drawDial(startAngle, sweepAngle, innerTotalDial, innerLineWidth, innerLineHeight, innerRadius, mInnerDialPaint, canvas);
            mIsDrawDial = false;
        }
        canvas.drawBitmap(mRulerPoint, getWidth() * 0.5f - mRulerPoint.getWidth() * 0.5f, getHeight() - outerRadius - mRulerPoint.getHeight() * 0.5f, null);
    }

    /**
     * 绘制刻度
     *
     * @param startDegree 开始画起始刻度
     * @param sweep       需要手动画多少角度扇形
     * @param totalDial   刻度数量
     * @param lineWidth   刻度线宽度
     * @param lineHeight  刻度线高度
     * @param radius      刻度线距离圆心的半径
     * @param paint       画笔
     * @param canvas      画布
     */
    private void drawDial(float startDegree, float sweep, int totalDial, int lineWidth, int lineHeight, int radius, Paint paint, Canvas canvas) {
        int alpha;
        paint.setStrokeWidth(lineWidth);
        for (int i = 0; i <= totalDial; i++) {
            // The loop runs totalDial + 1 times, so with a 360 sweep the last tick lands on the
            // first.
            float drawDegree = startDegree + (sweep / (totalDial * 1.0f)) * i;
            float[] pointStart = getPointFromAngleAndRadius(drawDegree, radius);
            float[] pointEnd = getPointFromAngleAndRadius(drawDegree, radius - lineHeight);
            if (drawDegree == 270) {
                alpha = 255;
            } else {
                // Ticks fade with distance from 270 degrees, which points straight up, losing 3
                // alpha per whole degree. A tick 40 degrees away gets 255 − 120 = 135, and from 85
                // degrees on the value drops to zero or below and is clamped to 0.
                alpha = (255 - (int) Math.abs(drawDegree - 270) * 3);
            }
            paint.setAlpha(Math.max(alpha, 0));
            canvas.drawLine(pointStart[0], pointStart[1], pointEnd[0], pointEnd[1], paint);
        }
    }

    private float[] getPointFromAngleAndRadius(float angle, float radius) {
        // Canvas y grows downward, so angles run clockwise from the positive x axis and sin gives
        // a downward offset.
        double radians = angle * Math.PI / 180;
        return new float[]{
                (float) (radius * Math.cos(radians) + mCenterX), //x 坐标
                (float) (radius * Math.sin(radians) + mCenterY)  //y 坐标
        };
    }

    private enum DrawType {
        TOUCH,
        NORMAL
    }

    private DrawType mDrawType = DrawType.NORMAL;


    public boolean setRatio(float ratio) {
        // Returns true whenever the ratio differs, even when an active touch blocks the update,
        // and false when it is unchanged.
        if (mRatio != ratio) {
            if (mDrawType != DrawType.TOUCH) {
                mDrawType = DrawType.NORMAL;
                mRatio = ratio;
                // This is the inverse of touchHandle: ratio 0.25 gives 180 − 45 = 135 degrees.
                // Unlike a drag, it does not notify the listener.
                startAngle = maxAngle - ratio * 180f;
                invalidate();
            }
            return true;
        }
        return false;
    }

    public interface OnRadioChangedListener {
        void onRadioChanged(float ratio);
    }

    public void setOnRadioChangedListener(OnRadioChangedListener onRadioChangedListener) {
        this.onRadioChangedListener = onRadioChangedListener;
    }
}
