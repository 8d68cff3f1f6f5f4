// Stand-in for the sticker demo library's BubbleInputDialog: edits a bubble's text, OK completes.
package com.example.abner.stickerdemo.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class BubbleInputDialog extends Dialog {

    public interface CompleteCallBack {
        void onComplete(View bubbleTextView, String str);
    }

    private final EditText edit;
    private CompleteCallBack callBack;
    private BubbleTextView bubble;

    public BubbleInputDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        edit = new EditText(context);
        edit.setId(android.R.id.edit);
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText("OK");
        ok.setOnClickListener(v -> {
            if (callBack != null) callBack.onComplete(bubble, edit.getText().toString());
            dismiss();
        });
        layout.addView(edit);
        layout.addView(ok);
        setContentView(layout);
    }

    public void setCompleteCallBack(CompleteCallBack c) { callBack = c; }

    public void setBubbleTextView(BubbleTextView v) { bubble = v; }

    @Override
    public void show() {
        if (bubble != null) edit.setText(bubble.getmStr());
        super.show();
    }
}
