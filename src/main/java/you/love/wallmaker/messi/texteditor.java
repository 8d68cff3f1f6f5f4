/*
 * Lets the user type text into a bubble and hands it to main as an image. Startup matches the
 * other screens: a shared process BA on first creation, then polling every 5 ms until the layout
 * has a width, after which afterFirstLayout raises globals and then activity_create. _globals
 * creates the empty wrappers that _activity_create initializes and places, so that order matters.
 * A tap on the bubble opens the input dialog, and its completion writes the text back into the
 * bubble. Done checks that there is text, writes the bubble to text.png through code._writeview
 * and queues main's addtext.
 */
package you.love.wallmaker.messi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;

import com.example.abner.stickerdemo.view.BubbleTextView;

import de.torviro.BubbleInputDialogWrapper;
import de.torviro.BubbleTextViewWrapper;

public class texteditor extends Activity implements B4AActivity{
	public static texteditor mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public BubbleTextViewWrapper _bubble = null;
    public BubbleInputDialogWrapper _dialog = null;
    public ButtonWrapper _done = null;

public static Class<?> getObject() {
		return texteditor.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "you.love.wallmaker.messi", "you.love.wallmaker.messi.texteditor");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "you.love.wallmaker.messi", "you.love.wallmaker.messi.texteditor");
        _activity = new ActivityWrapper(activityBA, "activity");
        // Must come before activity_create, because _globals creates the wrappers that
        // _activity_create calls Initialize on, and until then they are null.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (texteditor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
        processBA.setActivityPaused(false);
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
	}
    @Override 
	public void onPause() {
		super.onPause();
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._bubble.Initialize(mostCurrent.activityBA,"bubble");
mostCurrent._bubble.setText(main._placeholdertext);
// The bubble spans the full width, starts 20 dip from the top and is 160 dip tall; its events use
// the prefix bubble.
mostCurrent._activity.AddView((View)(mostCurrent._bubble.getObject()),(int) (0),Common.DipToCurrent((int) (20)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (160)));
mostCurrent._dialog.Initialize(mostCurrent.activityBA,"dialog");
// Binding the dialog to the bubble's view makes that view the Sender of the dialog's completion,
// which _dialog_oncomplete reads.
mostCurrent._dialog.setBubbleTextView(mostCurrent._bubble.getObject());
mostCurrent._done.Initialize(mostCurrent.activityBA,"done");
mostCurrent._done.setText((Object)("Done"));
// The button is 120 by 50 dip and centred, so left is 50%x minus half its width: on a 360-wide
// screen at density 1 that is 180 - 60 = 120. Top is 100%y minus 60 dip, which leaves 10 dip below
// it.
mostCurrent._activity.AddView((View)(mostCurrent._done.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (50)));
return "";
}
public static String  _bubble_onclick() throws Exception{
mostCurrent._dialog.show();
return "";
}
public static String  _bubble_onedit() throws Exception{
mostCurrent._bubble.setInEdit(Common.True);
mostCurrent._dialog.show();
return "";
}
public static String  _dialog_oncomplete(String _text) throws Exception{
BubbleTextViewWrapper _bv = null;
_bv = new BubbleTextViewWrapper();
_bv.setObject((BubbleTextView)(Common.Sender(mostCurrent.activityBA)));
_bv.setText(_text);
return "";
}
// The text, as the bubble shows it, becomes text.png for main's addtext
public static String  _done_click() throws Exception{
// Text made only of whitespace counts as empty. EditTest's first Done, with the bubble still
// showing main._placeholdertext, gets this toast, and nothing is written.
if ((mostCurrent._bubble.getText().trim()).equals("")) { 
Common.ToastMessageShow("Please type some text first.",Common.False);
return "";
 };
// Edit is switched off before writing, so the view is saved in its non-edit state.
mostCurrent._bubble.setInEdit(Common.False);
// If writing fails, main is not called and the editor stays open for another try.
if (code._writeview(mostCurrent.activityBA,(View)(mostCurrent._bubble.getObject()),(int) (0),"text.png")) { 
Common.CallSubDelayed(processBA,(Object)(main.getObject()),"addtext");
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _globals() throws Exception{
mostCurrent._bubble = new BubbleTextViewWrapper();
mostCurrent._dialog = new BubbleInputDialogWrapper();
mostCurrent._done = new ButtonWrapper();
return "";
}
}
