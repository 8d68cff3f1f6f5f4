/*
 * Shows a help screen on the B4A runtime. onCreate builds the process BA on first use, sets an
 * empty layout and posts a poller that retries every 5 ms until the layout has a width. The poller
 * then builds the activity BA and raises activity_create, whose handler fills the screen with one
 * label of instructions. mostCurrent points at the live instance from onCreate until onPause, and
 * the static handlers reach the activity's BA and views through it.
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
import anywheresoftware.b4a.objects.LabelWrapper;

public class info extends Activity implements B4AActivity{
	public static info mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout, so processBA and its sub table are built once
	 * per process and activity_create sees firstTime true once.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

public static Class<?> getObject() {
		return info.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "you.love.wallmaker.messi", "you.love.wallmaker.messi.info");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The laid-out BALayout is handed to the activity BA, so the BA waits until the views
		// report a nonzero width.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Polling ends once the layout has run or after onPause cleared mostCurrent.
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
		activityBA = new BA(this, layout, processBA, "you.love.wallmaker.messi", "you.love.wallmaker.messi.info");
        _activity = new ActivityWrapper(activityBA, "activity");
        BA.LogInfo("** Activity (info) Create, isFirst = " + isFirst + " **");
        // isFirst is passed before it is cleared on the next line, so the handler sees the
        // first-creation flag.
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
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
LabelWrapper _help = null;
_help = new LabelWrapper();
_help.Initialize(mostCurrent.activityBA,"");
_help.setTextSize((float) (16));
_help.setTextColor(Common.Colors.Black);
_help.setText((Object)("How to use Wall Maker\n\n"
+"Photo: pick a background picture.\n"
+"Color: pick a background colour with the wheel and bars, then Done.\n"
+"Pic: add a picture. Sticker: add a sticker. Text: type a text, then Done.\n"
+"Tap a picture, sticker or text to select it, drag it to move it, tap its red corner to delete it. Tap empty space to deselect.\n"
+"Delete: remove all elements.\n"
+"Done: preview your wallpaper and set it.\n"
+"Apps: more apps from us.\n\n"
+"Press Back to return."));
// The label is inset 10 dip on each side: its width and height are the screen's less 20 dip.
mostCurrent._activity.AddView((View)(_help.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))));
return "";
}
}
