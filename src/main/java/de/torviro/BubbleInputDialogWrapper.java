/*
 * Wraps a bubble text input dialog for B4A code. Initialize builds the dialog and registers a
 * completion callback that forwards the entered text as the <prefix>_oncomplete event.
 * setBubbleTextView, show and dismiss pass straight through, so Initialize must run first.
 */
package de.torviro;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import com.example.abner.stickerdemo.view.BubbleInputDialog;
import com.example.abner.stickerdemo.view.BubbleTextView;

@BA.ShortName("BubbleInputDialog")
public class BubbleInputDialogWrapper extends AbsObjectWrapper<BubbleInputDialog> {

    private BA ba;
    private String eventName;

    public void Initialize(BA ba, String eventname) {
        eventName = eventname.toLowerCase(BA.cul);
        this.ba = ba;
        final String eventName2 = eventname.toLowerCase(BA.cul);
        setObject(new BubbleInputDialog(ba.context));
        getObject().setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View v, String edit_str) {
                // The sub name is the lowered prefix plus a lowercase suffix. For example, prefix
                // "Dlg" checks "dlg_oncomplete" and raises it with the text as its one argument.
                // When the sub is missing, only a log line is written.
                if (ba.subExists(eventName2 + "_oncomplete")) {
                    BA.Log("lib:Raising.. " + eventName2 + "_onComplete()");
                    ba.raiseEventFromDifferentThread(v, null, 0, eventName2 + "_oncomplete", true, new Object[]{edit_str});
                    return;
                }
                BA.Log("lib: NOTFOUND '" + eventName2 + "_onComplete");
            }
        });
    }

    public void setBubbleTextView(BubbleTextView view) {
        getObject().setBubbleTextView(view);
    }

    public void show() {
        getObject().show();
    }

    public void dismiss() {
        getObject().dismiss();
    }

}
