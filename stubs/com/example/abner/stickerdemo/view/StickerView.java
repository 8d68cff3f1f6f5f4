// Stand-in for the sticker demo library's StickerView: a movable picture with a delete handle in edit.
package com.example.abner.stickerdemo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.example.abner.stickerdemo.model.StickerPropertyModel;

public class StickerView extends EditView {

    public interface OperationListener {
        void onDeleteClick(StickerView stickerView);
        void onEdit(StickerView stickerView);
        void onTop(StickerView stickerView);
    }

    private OperationListener listener;

    public StickerView(Context context) { super(context); }

    public void setOperationListener(OperationListener l) { listener = l; }

    public void setBitmap(Bitmap bm) { set(bm, true); }

    public void setImageResource(int resId) { setBitmap(BitmapFactory.decodeResource(getResources(), resId)); }

    /**
     * In this stub, degree is always 0 and scaling never changes on touch. The library's sticker
     * can be turned and resized.
     */
    public StickerPropertyModel calculate(StickerPropertyModel m) {
        m.xLocation = cx;
        m.yLocation = cy;
        m.scaling = scale;
        m.degree = 0;
        return m;
    }

    @Override
    void deleteClicked() { if (listener != null) listener.onDeleteClick(this); }

    @Override
    void contentTouched() {
        if (listener == null) return;
        listener.onTop(this);
        listener.onEdit(this);
    }
}
