/*
 * setData must run before the first draw or spin, because both divide the circle by the item
 * count. onDraw lays out slice i clockwise from the top, and the spin target is computed against
 * that same layout. A spin resets the rotation and animates to the target with deceleration for
 * 500 ms per round, 1000 ms at the default of two. It then calls the listener set through
 * setLuckyRoundItemSelectedListener.
 */
package com.BravoVan.User;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.BravoVan.User.model.LuckyItem;

import java.util.List;

/**
 * A prize wheel: one slice per LuckyItem (its colour, text and icon), the pointer at the top.
 * startLuckyWheelWithTargetIndex(i) turns it setRound full turns and stops with slice i under the
 * pointer, then reports i + 1 to the listener.
 */
public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private static final long SPIN_MS_PER_ROUND = 500;
    private List<LuckyItem> data;
    /**
     * icons[i] belongs to slice i. A null entry, from a resource that did not decode, draws that
     * slice without an icon.
     */
    private Bitmap[] icons;
    private int round = 2;
    private LuckyRoundItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> data) {
        this.data = data;
        icons = new Bitmap[data.size()];
        for (int i = 0; i < icons.length; i++) {
            icons[i] = BitmapFactory.decodeResource(getResources(), data.get(i).icon);
        }
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        // With 4 items, sweep is 90. For index 1 at round 2 the target is 720 + 360 - 135 = 945,
        // and the last 225 degrees bring slice 1's middle, 135 degrees clockwise from the top, to
        // the top.
        float sweep = 360f / data.size();
        // slice i starts at i * sweep clockwise from the pointer; turning by the rest of the circle
        // from its middle brings that middle under the pointer
        float target = 360f * round + 360f - (index * sweep + sweep / 2);
        // rotation() animates to an absolute angle, so without this reset a second spin to the
        // same target would not move.
        setRotation(0);
        animate().rotation(target)
                .setDuration(SPIN_MS_PER_ROUND * round)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The animator keeps its listener for later animate() calls on this view,
                        // so the listener is cleared first.
                        animate().setListener(null);
                        listener.LuckyRoundItemSelected(index + 1);
                    }
                }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / data.size();
        paint.setTextSize(radius / 9);
        for (int i = 0; i < data.size(); i++) {
            LuckyItem item = data.get(i);
            // Canvas angles start at 3 o'clock and run clockwise, so -90 puts slice 0's start at
            // the top.
            float start = -90 + i * sweep;
            paint.setColor(item.color);
            canvas.drawArc(box, start, sweep, true, paint);

            double middle = Math.toRadians(start + sweep / 2);
            float tx = cx + (float) Math.cos(middle) * radius * 0.62f;
            float ty = cy + (float) Math.sin(middle) * radius * 0.62f;
            paint.setColor(Color.DKGRAY);
            canvas.drawText(item.text, tx, ty, paint);

            if (icons[i] != null) {
                float half = radius / 8;
                float ix = cx + (float) Math.cos(middle) * radius * 0.35f;
                float iy = cy + (float) Math.sin(middle) * radius * 0.35f;
                canvas.drawBitmap(icons[i], null, new RectF(ix - half, iy - half, ix + half, iy + half), null);
            }
        }
    }
}
