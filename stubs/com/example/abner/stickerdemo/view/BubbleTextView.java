// Stand-in for the sticker demo library's BubbleTextView: movable text over an optional picture.
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.abner.stickerdemo.model.BubblePropertyModel;

public class BubbleTextView extends EditView {

    public interface OperationListener {
        void onDeleteClick(BubbleTextView view);
        void onEdit(BubbleTextView view);
        void onClick(BubbleTextView view);
        void onTop(BubbleTextView view);
    }

    private OperationListener listener;
    private String mStr = "";
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleTextView(Context context) {
        super(context);
        textPaint.setTextSize(24 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setShadowLayer(3 * dp, 0, 0, Color.BLACK);
    }

    public void setOperationListener(OperationListener l) { listener = l; }

    public void setText(String s) {
        mStr = s == null ? "" : s;
        invalidate();
    }

    public String getmStr() { return mStr; }

    public void setImageResource(int resId, BubblePropertyModel m) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId), m);
    }

    // A model with scaling > 0 places the bubble; its text, if any, replaces the text.
    public void setBitmap(Bitmap bm, BubblePropertyModel m) {
        set(bm, m == null || m.scaling <= 0);
        if (m == null) return;
        if (m.scaling > 0) set(m.xLocation, m.yLocation, m.scaling);
        if (m.text != null) setText(m.text);
    }

    public void setBitmap(Bitmap bm) { set(bm, true); }

    public BubblePropertyModel calculate(BubblePropertyModel m) {
        m.xLocation = cx;
        m.yLocation = cy;
        m.scaling = scale;
        m.degree = 0;
        m.text = mStr;
        return m;
    }

    // Without a picture: the text's bounds plus 8dp padding, at least 64x48dp.
    @Override
    float contentWidth() { return bmp != null ? super.contentWidth() : Math.max(textPaint.measureText(mStr) + 16 * dp, 64 * dp); }

    @Override
    float contentHeight() { return bmp != null ? super.contentHeight() : Math.max(textPaint.descent() - textPaint.ascent() + 16 * dp, 48 * dp); }

    @Override
    void drawExtra(Canvas c) { c.drawText(mStr, 0, -(textPaint.ascent() + textPaint.descent()) / 2, textPaint); }

    @Override
    void deleteClicked() { if (listener != null) listener.onDeleteClick(this); }

    @Override
    void contentTouched() {
        if (listener == null || wasEdit) return;
        listener.onTop(this);
        listener.onEdit(this);
    }

    @Override
    void tap() { if (listener != null) listener.onClick(this); }
}
