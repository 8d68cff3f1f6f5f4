/*
 * Shows the saved wallpaper image and sets it as the device wallpaper. After the first layout it
 * resets the view globals and raises activity_create, which places wallpaper.png from the default
 * external folder above a centred button. A tap on that button hands the file to WallpaperManager,
 * so code._preparepreview must have written it already. The BA setup, layout poll and mostCurrent
 * handling match the app's other screens, and onResume restores mostCurrent after a pause.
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
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.betterimageview.BetterImageViewWrapper;

public class preview extends Activity implements B4AActivity{
	public static preview mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public BetterImageViewWrapper _picture = null;
    public ButtonWrapper _setbutton = null;

public static Class<?> getObject() {
		return preview.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "you.love.wallmaker.messi", "you.love.wallmaker.messi.preview");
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
            // Width 0 means no layout yet, so the check is retried 5 ms later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		activityBA = new BA(this, layout, processBA, "you.love.wallmaker.messi", "you.love.wallmaker.messi.preview");
        _activity = new ActivityWrapper(activityBA, "activity");
        // globals runs before activity_create because _activity_create initializes the wrappers
        // that _globals creates; the other order would hit null fields.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (preview) Create, isFirst = " + isFirst + " **");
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
        // activityBA is null until the first layout, and until then the poller, not onResume,
        // unpauses processBA.
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._picture.Initialize(mostCurrent.activityBA,"");
mostCurrent._picture.setBitmap(Common.LoadBitmap(File.getDirDefaultExternal(),"wallpaper.png").getObject());
mostCurrent._picture.setScaleType(BetterImageViewWrapper.SCALETYPE_CENTER_INSIDE);
// The picture fills the width and all but the bottom 60 dip, which holds the button.
mostCurrent._activity.AddView((View)(mostCurrent._picture.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))));
mostCurrent._setbutton.Initialize(mostCurrent.activityBA,"setbutton");
mostCurrent._setbutton.setText((Object)("Set as wallpaper"));
// The 180 dip button starts 90 dip left of centre and 55 dip above the bottom, e.g. on a 360 dip
// wide screen it spans 90 to 270 dip.
mostCurrent._activity.AddView((View)(mostCurrent._setbutton.getObject()),(int) (Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-Common.DipToCurrent((int) (90))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (55))),Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (50)));
return "";
}
public static String  _setbutton_click() throws Exception{
// Inline Java: the device wallpaper is set through WallpaperManager
android.app.WallpaperManager.getInstance(mostCurrent).setBitmap(Common.LoadBitmap(File.getDirDefaultExternal(),"wallpaper.png").getObject());
// The toast shows only when setBitmap returned without throwing.
Common.ToastMessageShow("Wallpaper set.",Common.False);
return "";
}
public static String  _globals() throws Exception{
mostCurrent._picture = new BetterImageViewWrapper();
// Each first layout replaces both wrappers with fresh ones that hold no view until Initialize.
mostCurrent._setbutton = new ButtonWrapper();
return "";
}
}
