/*
 * Custom view that draws a 3x3 grid of dots and records the dots a touch drag passes over, in
 * order. onSizeChanged places the dot centres, and onTouchEvent adds indices to selectedDots while
 * a drag is in progress. onDraw paints the dots, the connecting lines and a line to the finger.
 * When the finger lifts, the listener receives selectedDots itself. That same list is cleared at
 * the next touch down, so a listener that keeps it will see it emptied.
 */
package com.lanribex.topup.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class PatternView extends View {
    public final Paint dotPaint;
    public final Paint linePaint;
    /**
     * The index is row*3 + col, so index 5 is row 1, column 2.
     */
    public final float[][] dotCoordinates = new float[9][2]; // 3x3 grid points
    /**
     * Holds boxed Integer dot indices in the order they were touched, with no repeats.
     */
    public final ArrayList selectedDots = new ArrayList();
    /**
     * The radius is in pixels, and only setDotRadius scales it by density, so the default 5 is 5
     * raw pixels.
     */
    public int dotRadius = 5;
    public int selectedDotColor = Color.BLUE;
    public int normalDotColor = Color.GRAY;
    public boolean isDrawing = false;
    public float lastX, lastY;
    public OnPatternListener listener;

    public PatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(normalDotColor);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(selectedDotColor);
        linePaint.setStrokeWidth(8);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Calculate dot coordinates
        float gridSpacingX = w / 3f;
        // Each dot sits at the centre of its cell, so a width of 300 puts the columns at x 50, 150
        // and 250.
        float gridSpacingY = h / 3f;
        int index = 0;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                dotCoordinates[index][0] = (col + 0.5f) * gridSpacingX;
                dotCoordinates[index][1] = (row + 0.5f) * gridSpacingY;
                index++;
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw dots
        for (int i = 0; i < 9; i++) {
            // contains autoboxes i to an Integer, matching the boxed values added in onTouchEvent.
            if (selectedDots.contains(i)) {
                dotPaint.setColor(selectedDotColor);
            } else {
                dotPaint.setColor(normalDotColor);
            }
            canvas.drawCircle(dotCoordinates[i][0], dotCoordinates[i][1], dotRadius, dotPaint);
        }

        // Draw lines connecting selected dots
        if (selectedDots.size() > 1) {
            for (int i = 0; i < selectedDots.size() - 1; i++) {
                int startIdx = (int) selectedDots.get(i);
                int endIdx = (int) selectedDots.get(i + 1);
                canvas.drawLine(
                      dotCoordinates[startIdx][0], dotCoordinates[startIdx][1],
                      dotCoordinates[endIdx][0], dotCoordinates[endIdx][1],
                      linePaint
                );
            }
            if (isDrawing) {
                // Draw line to current touch position
                canvas.drawLine(
                      dotCoordinates[(int) selectedDots.get(selectedDots.size() - 1)][0],
                      dotCoordinates[(int) selectedDots.get(selectedDots.size() - 1)][1],
                      lastX, lastY,
                      linePaint
                );
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch clears the previous pattern. A press outside every dot leaves
                // isDrawing false, so the moves and lift that follow are ignored.
                reset();
                int hitDot = hitTestDot(x, y);
                if (hitDot != -1) {
                    selectedDots.add(hitDot);
                    isDrawing = true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    int touchedDot = hitTestDot(x, y);
                    // A dot is added only when the finger enters its hit circle, so a quick drag
                    // from dot 0 to dot 2 that misses dot 1's circle does not add dot 1.
                    if (touchedDot != -1 && !selectedDots.contains(touchedDot)) {
                        selectedDots.add(touchedDot);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (isDrawing) {
                    isDrawing = false;
                    if (listener != null) {
                        // The listener receives the live list rather than a copy of it.
                        listener.onPatternDetected(selectedDots);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the move and up events of a gesture coming to this
        // view.
        return true;
    }

    public final int hitTestDot(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - dotCoordinates[i][0];
            float dy = y - dotCoordinates[i][1];
            // Distances are compared squared, and the hit radius is twice the drawn radius, so
            // with radius 5 a touch within 10 px counts. The first dot in index order wins.
            if ((dx * dx + dy * dy) <= (dotRadius * dotRadius * 4)) {
                return i;
            }
        }
        return -1;
    }

    public final void reset() {
        selectedDots.clear();
        invalidate();
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDotRadius(int dotRadius) {
        // Converts dp to pixels and truncates, so 8 at density 2.0 gives 16 px.
        this.dotRadius = (int) (dotRadius * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setSelectedDotColor(int color) {
        this.selectedDotColor = color;
        // Lines follow the selected-dot colour.
        linePaint.setColor(color);
        invalidate();
    }

    public void setNormalDotColor(int color) {
        this.normalDotColor = color;
        // onDraw sets dotPaint's colour from these fields on every draw, so only a redraw is
        // needed here.
        invalidate();
    }

    public interface OnPatternListener {
        void onPatternDetected(ArrayList pattern);
    }
}
