/*
 * Exposes a bubble text view to B4A as a custom view that can be built in code or placed by the
 * designer. _initialize creates the view and attaches one listener whose four callbacks each turn
 * a view action into a B4A event named from the lowered prefix. It then hands the view to
 * ViewWrapper's own setup. The remaining methods forward text, image, bitmap, edit state and model
 * calculation to the wrapped view, so they all need _initialize to have run.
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

import com.example.abner.stickerdemo.model.BubblePropertyModel;
import com.example.abner.stickerdemo.view.BubbleTextView;

@BA.Author("Sample Dev (wrapper)")
@BA.ShortName("BubbleTextView")
@BA.Version(1.02f)
public class BubbleTextViewWrapper extends ViewWrapper<BubbleTextView> implements Common.DesignerCustomView {

    private BA ba;
    private String eventName;

    /**
     * Called by the designer after initialization. It copies the designer's Text property onto the
     * view, then puts the view in place of the base panel.
     */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        getObject().setText((String)props.Get("Text"));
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
        // Captured by the listener below. For example, prefix "Bubble1" gives event subs such as
        // "bubble1_onclick" and "bubble1_ontop".
        final String eventName2 = eventname.toLowerCase(BA.cul);
        setObject(new BubbleTextView(ba.context));
        getObject().setOperationListener(new BubbleTextView.OperationListener() {
            @Override
            public void onDeleteClick(BubbleTextView view) {
                // Each callback raises its event only if the app defines the sub, passing the view
                // as sender and no arguments. Otherwise it just logs the missing name.
                if (ba.subExists(eventName2 + "_ondeleteclick")) {
                    BA.Log("lib:Raising.. " + eventName2 + "_ondeleteclick()");
                    ba.raiseEventFromDifferentThread(view, null, 0, eventName2 + "_ondeleteclick", true, new Object[0]);
                    return;
                }
                BA.Log("lib: NOTFOUND '" + eventName2 + "_ondeleteclick");
            }
            @Override
            public void onEdit(BubbleTextView view) {
                if (ba.subExists(eventName2 + "_onedit")) {
                    BA.Log("lib:Raising.. " + eventName2 + "_onedit()");
                    ba.raiseEventFromDifferentThread(view, null, 0, eventName2 + "_onedit", true, new Object[0]);
                    return;
                }
                BA.Log("lib: NOTFOUND '" + eventName2 + "_onedit");
            }

            @Override
            public void onClick(BubbleTextView view) {
                if (ba.subExists(eventName2 + "_onclick")) {
                    BA.Log("lib:Raising.. " + eventName2 + "_onclick()");
                    ba.raiseEventFromDifferentThread(view, null, 0, eventName2 + "_onclick", true, new Object[0]);
                    return;
                }
                BA.Log("lib: NOTFOUND '" + eventName2 + "_onclick");
            }

            @Override
            public void onTop(BubbleTextView view) {
                if (ba.subExists(eventName2 + "_ontop")) {
                    BA.Log("lib:Raising.. " + eventName2 + "_ontop()");
                    ba.raiseEventFromDifferentThread(view, null, 0, eventName2 + "_ontop", true, new Object[0]);
                    return;
                }
                BA.Log("lib: NOTFOUND '" + eventName2 + "_ontop");
            }
        });
        // Runs after the listener is set and uses the same lowered prefix as the custom events
        // above.
        innerInitialize(ba, eventName2, true);
    }

    public void setText(String s) {
        getObject().setText(s);
    }
    /**
     * Reads the current text back through getmStr.
     */
    public String getText() { return getObject().getmStr(); }
    public void setImageResource(int resid, BubblePropertyModel model) {
        getObject().setImageResource(resid, model);
    }
    public void setBitmap(Bitmap bm, BubblePropertyModel model) {
        getObject().setBitmap(bm, model);
    }
    /**
     * Overload for callers that have a bitmap but no BubblePropertyModel.
     */
    public void setBitmap(Bitmap bm) {
        getObject().setBitmap(bm);
    }
    public BubblePropertyModel calculate(BubblePropertyModel model) {
        return getObject().calculate(model);
    }

    public void setInEdit(boolean inedit) {
        getObject().setInEdit(inedit);
    }
}
