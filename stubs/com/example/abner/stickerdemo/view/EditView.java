// Stand-in helper for the sticker demo library's views: movable content, edit frame, delete handle.
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

abstract class EditView extends View {
    Bitmap bmp;
    float cx, cy, scale = 1, lastX, lastY, downX, downY;
    boolean inEdit, placed, drag, moved, wasEdit;
    final float dp = getResources().getDisplayMetrics().density, radius = 12 * dp;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    EditView(Context c) { super(c); }

    // Unscaled content size.
    float contentWidth() { return bmp == null ? 0 : bmp.getWidth(); }
    float contentHeight() { return bmp == null ? 0 : bmp.getHeight(); }
    abstract void deleteClicked();
    abstract void contentTouched();
    void tap() {}
    void drawExtra(Canvas c) {}

    public void setInEdit(boolean e) { inEdit = e; invalidate(); }

    void set(Bitmap b, boolean centre) { bmp = b; placed = !centre; place(); invalidate(); }

    void set(float x, float y, float s) { cx = x; cy = y; scale = s; placed = true; invalidate(); }

    // Centred, scaled down so the content and its handle fit in the view.
    void place() {
        float w = getWidth(), h = getHeight();
        if (placed || w == 0) return;
        set(w / 2, h / 2, Math.min(1, Math.min((w - 2 * radius) / contentWidth(), (h - 2 * radius) / contentHeight())));
    }

    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) { place(); }

    @Override
    protected void onDraw(Canvas c) {
        float hw = contentWidth() * scale / 2, hh = contentHeight() * scale / 2;
        c.save();
        c.translate(cx, cy);
        if (bmp != null) c.drawBitmap(bmp, null, new RectF(-hw, -hh, hw, hh), paint);
        c.save();
        c.scale(scale, scale);
        drawExtra(c);
        c.restore();
        if (inEdit) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * dp);
            paint.setColor(Color.GRAY);
            c.drawRect(-hw, -hh, hw, hh, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            c.drawCircle(-hw, -hh, radius, paint);
        }
        c.restore();
    }

    /**
     * Touch here only moves the content or hits the delete handle. Unlike the library's views,
     * which can also be resized and rotated, this stub never changes scale or rotation on touch,
     * so scale stays as place or a model set it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float lx = x - cx, ly = y - cy, hw = contentWidth() * scale / 2, hh = contentHeight() * scale / 2;
                if (inEdit && Math.hypot(lx + hw, ly + hh) <= radius) {
                    deleteClicked();
                    return true;
                }
                if (Math.abs(lx) > hw || Math.abs(ly) > hh) return false;
                wasEdit = inEdit;
                drag = true;
                moved = false;
                downX = lastX = x;
                downY = lastY = y;
                setInEdit(true);
                contentTouched();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!drag) break;
                set(cx + x - lastX, cy + y - lastY, scale);
                lastX = x;
                lastY = y;
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_UP:
                if (drag && !moved && wasEdit) tap();
            case MotionEvent.ACTION_CANCEL:
                drag = false;
        }
        return true;
    }
}
