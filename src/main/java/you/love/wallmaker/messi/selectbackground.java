/*
 * Lets the user choose a background picture. On creation, code._showpictures fills the screen with
 * every .jpg entry of background.dat. A tap stores that entry's name, without the suffix, in
 * main._backgroundname, asks main to run changebackground and closes this screen. The process BA
 * is created once, and the activity BA after the first layout, as on the app's other screens.
 */
package you.love.wallmaker.messi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import flm.b4a.betterimageview.BetterImageViewWrapper;

public class selectbackground extends Activity implements B4AActivity{
	public static selectbackground mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;

public static Class<?> getObject() {
		return selectbackground.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "you.love.wallmaker.messi", "you.love.wallmaker.messi.selectbackground");
			processBA.loadHtSubs(this.getClass());
		}
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The activity BA is built only once the layout has a width, by the posted poller.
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
		activityBA = new BA(this, layout, processBA, "you.love.wallmaker.messi", "you.love.wallmaker.messi.selectbackground");
        _activity = new ActivityWrapper(activityBA, "activity");
        BA.LogInfo("** Activity (selectbackground) Create, isFirst = " + isFirst + " **");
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
        // Until the first layout activityBA is null, and the poller does the unpausing instead.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// An empty prefix with a .jpg suffix shows every .jpg entry and tags it with its name less .jpg,
// e.g. sea.jpg gives sea.
code._showpictures(mostCurrent.activityBA,mostCurrent._activity,"background.dat","",".jpg");
return "";
}
// The tapped picture goes back to main, which makes it the background
public static String  _pic_click() throws Exception{
BetterImageViewWrapper _iv = null;
_iv = new BetterImageViewWrapper();
// Sender is the tapped image view; wrapping it gives access to the tag _showpictures set.
_iv.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
// Stored before the call is queued, so changebackground reads the new name.
main._backgroundname = BA.ObjectToString(_iv.getTag());
// CallSubDelayed leaves the call for main to run when main is active again, not from this
// activity.
Common.CallSubDelayed(processBA,(Object)(main.getObject()),"changebackground");
mostCurrent._activity.Finish();
return "";
}
}
