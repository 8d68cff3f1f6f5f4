/*
 * Exposes a sticker view to B4A as a custom view, either built in code or placed by the designer.
 * _initialize creates the view and a listener that turns delete, edit and top actions into
 * <prefix>_ondeleteclick, _onedit and _ontop events. Each event is raised only when the app
 * defines the sub and is silently skipped otherwise. Image, bitmap, edit-state and model calls
 * then pass straight to the view.
 */
package de.torviro;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.example.abner.stickerdemo.model.StickerPropertyModel;
import com.example.abner.stickerdemo.view.StickerView;

@BA.ShortName("StickerView")
public class StickerViewWrapper extends ViewWrapper<StickerView> implements Common.DesignerCustomView {

    private BA ba;
    private String eventName;

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        CustomViewWrapper.replaceBaseWithView(base, getObject());
    }

    @Override
    public void Initialize(BA ba, String eventname) {
        _initialize(ba, null, eventname);
    }

    @Override
    @BA.Hide
    public void _initialize(BA ba, Object type, String eventname) {
        eventName = eventname.toLowerCase(BA.cul);
        this.ba = ba;
        // Lowered once, so each callback checks names like "sticker1_ontop" for prefix "Sticker1".
        final String eventName2 = eventname.toLowerCase(BA.cul);
        setObject(new StickerView(ba.context));
        getObject().setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick(StickerView stickerView) {
                if (ba.subExists(eventName2 + "_ondeleteclick")) {
                    ba.raiseEventFromDifferentThread(stickerView, null, 0, eventName2 + "_ondeleteclick", true, new Object[0]);
                }
            }

            @Override
            public void onEdit(StickerView stickerView) {
                if (ba.subExists(eventName2 + "_onedit")) {
                    ba.raiseEventFromDifferentThread(stickerView, null, 0, eventName2 + "_onedit", true, new Object[0]);
                }
            }

            @Override
            public void onTop(StickerView stickerView) {
                if (ba.subExists(eventName2 + "_ontop")) {
                    ba.raiseEventFromDifferentThread(stickerView, null, 0, eventName2 + "_ontop", true, new Object[0]);
                }
            }
        });
        innerInitialize(ba, eventName2, true);
    }

    public void setImageResource(String resname) {
        // The resource is looked up by name with an empty type, so resname must carry the type
        // itself, for example "drawable/star". An unknown name gives 0, which is passed on to the
        // view as is.
        int resid = BA.applicationContext.getResources().getIdentifier(resname, "", BA.packageName);
        getObject().setImageResource(resid);
    }

    public void setBitmap(Bitmap bm) {
        getObject().setBitmap(bm);
    }
    public StickerPropertyModel calculate(StickerPropertyModel model) {
        return getObject().calculate(model);
    }
    public void setInEdit(boolean inedit) {
        getObject().setInEdit(inedit);
    }
}
