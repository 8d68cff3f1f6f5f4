/*
 * Runs the main editing screen of a wallpaper maker on the B4A runtime. The Android callbacks in
 * the upper half pass each lifecycle step into B4A events such as activity_create, activity_resume
 * and activity_keypress, which the static underscore methods below handle. Creation happens in two
 * stages: onCreate installs a BALayout, WaitForLayout polls until it has a size, and
 * afterFirstLayout then builds activityBA, runs process globals once, runs globals and raises
 * create and resume. The canvas is a background image or color with stacked StickerView layers.
 * Pictures, stickers and backgrounds are unzipped from encrypted .dat archives, and toolbar
 * buttons open other activities.
 */
package you.love.wallmaker.messi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.flm.archiverplus.ArchiverPlusZip;

import com.appodeal.basic4android.AppodealB4A;
import com.example.abner.stickerdemo.view.StickerView;

import de.torviro.ColorPickerWrapper;
import de.torviro.OpacityBarWrapper;
import de.torviro.SVBarWrapper;
import de.torviro.StickerViewWrapper;
import de.torviro.ValueBarWrapper;

import flm.b4a.betterimageview.BetterImageViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The static UI handlers below reach
	 * every view through it, so they depend on this instance being current.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate and set once WaitForLayout sees a measured layout. It stops
	 * afterFirstLayout from running twice for the same creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout finishes. It decides whether onCreate builds
	 * processBA and is passed as the firstTime argument of activity_create.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the seven _process_globals routines run once per process,
     * even though every new main instance calls it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built only on the first onCreate and reused by later instances. activityBA
	 * is rebuilt for each instance in afterFirstLayout.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Null until the first key press. After that it caches whether an activity_keypress handler
     * exists, so the lookup is done only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    /**
     * Set by _doneicon_click just before the preview starts. The next activity_resume clears it
     * and tries to show one loaded ad.
     */
    public static boolean _adpending = false;
    /**
     * Once a non-skippable video has been shown, this stays true for the rest of the process, so
     * that ad type is offered at most once.
     */
    public static boolean _nonskippableshown = false;
    public static int _activitywidth = 0;
    public static int _activityheight = 0;
    /**
     * Name parts that this file only resets. _changebackground, _addpic and _addsticker combine
     * them into entry paths inside the archives.
     */
    public static String _backgroundname = "";
    public static String _messisuffix = "";
    public static String _stickersuffix = "";
    /**
     * Initialized in _activity_create with a 2000 ms interval and event name waitingforexit. It
     * bounds the window for a second Back press.
     */
    public static Timer _exittimer = null;
    public static String _placeholdertext = "";
    /**
     * Shared archive reader. _zipkey is applied through DecryptZipWithArray before every
     * UnZipToStream call in this file.
     */
    public static ArchiverPlusZip _ziparchive = null;
    public static byte[] _zipkey = null;
    public static String _appkey = "";
    /**
     * Set when a background image or color is chosen. _doneicon_click counts it as content, so an
     * edit without stickers can still go to preview.
     */
    public static boolean _backgroundchanged = false;
    public static int _backpresscount = 0;
    /**
     * Horizontal gap between toolbar buttons in pixels, set in _activity_create from the
     * orientation. _buttonsize is the side of each square button, 40 dip.
     */
    public static int _iconsize = 0;
    public static int _buttonsize = 0;
    /**
     * Components in the range 0 to 255, filled by the color picker events through _splitargb and
     * applied by _colordone_click.
     */
    public static int _coloralpha = 0;
    public static int _colorred = 0;
    public static int _colorgreen = 0;
    public static int _colorblue = 0;
    public AppodealB4A _appodealb4a = null;
    public PanelWrapper _pncontrol = null;
    public PanelWrapper _loadingoverlay = null;
    public PanelWrapper _donecontainer = null;
    public BetterImageViewWrapper _backgroundimage = null;
    public ButtonWrapper _backgroundbutton = null;
    public ButtonWrapper _bgcolorbutton = null;
    public ButtonWrapper _messibutton = null;
    public ButtonWrapper _textbutton = null;
    public ButtonWrapper _stickerbutton = null;
    public ButtonWrapper _deletebutton = null;
    public ButtonWrapper _infobutton = null;
    public ButtonWrapper _donebutton = null;
    public ButtonWrapper _gplaybutton = null;
    public HorizontalScrollViewWrapper _toolbarscroll = null;
    public StickerViewWrapper _currentsticker = null;
    public PanelWrapper _pntrans = null;
    public PanelWrapper _colorpickerpanel = null;
    public ColorPickerWrapper _colorpicker = null;
    public ValueBarWrapper _valuebar = null;
    public SVBarWrapper _saturationbar = null;
    public PanelWrapper _colorpreviewpanel = null;
    public OpacityBarWrapper _opacitybar = null;
    public ButtonWrapper _colordone = null;
    public ButtonWrapper _colorcancel = null;
    public texteditor _texteditor = null;
    public code _codehelper = null;
    public selectpic _selectpic = null;
    public preview _preview = null;
    public selectsticker _selectsticker = null;
    public selectbackground _selectbackground = null;
    public info _info = null;

/**
 * Returns the class object that StartActivity accepts, in the same way the click handlers pass
 * selectpic.getObject() and the others.
 */
public static Class<?> getObject() {
		return main.class;
	}
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Only the first creation in a process builds processBA, loads the event handlers of this
		// class into it and records the display density for BALayout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "you.love.wallmaker.messi", "you.love.wallmaker.messi.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, which is why the window is
		// configured here, ahead of installing the layout.
		if (!includeTitle) {
        	getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
        // Clears the shared activity BA reference until afterFirstLayout creates a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// afterFirstLayout starts false for this creation. The wait runnable wl is handed to
		// StarterHelper.startFromActivity, and it is posted here only when that call returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width. It then fixes the layout params to
	 * the measured width and height, so later views can be placed using fixed pixel sizes such as
	 * PerXToCurrent values.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Returns without doing anything if the work has already been done or if no instance
			// is current, for example when the activity is paused before layout.
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Drops the call if another instance has become current. The order matters: the BA and
	 * ActivityWrapper must exist before process globals, globals and activity_create run.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "you.love.wallmaker.messi", "you.love.wallmaker.messi.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so the views of this new instance are numbered from zero.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode. It raises SHELL on the first creation and CREATE with the
        // runtime objects, then rebuilds the ActivityWrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "you.love.wallmaker.messi.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before globals and activity_create. For example,
        // _activity_create uses _exittimer, which _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst becomes false only after activity_create has received it, so the first creation
		// sees firstTime true and each later one sees false.
		isFirst = false;
		// Checked again after activity_create. If mostCurrent no longer points to this instance,
		// resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the menu is invalidated through reflection so that items added
        // during activity_create are picked up by onCreateOptionsMenu.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists, so the home tap has somewhere to go.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the home item is turned into activity_actionbarhomeclick and consumed. All
        // other items go to the default handling, because the per-item listeners already raised
        // their own events.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
             }
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
            
        }
        @Override
         protected void onStart() {
            super.onStart();
            processBA.runHook("onstart", this, null);
        }
        @Override
         protected void onStop() {
            super.onStop();
            processBA.runHook("onstop", this, null);
        }
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
       	 super.onWindowFocusChanged(hasFocus);
       	 if (processBA.subExists("activity_windowfocuschanged"))
       		 processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    	/**
    	 * One listener per menu item. It raises the event with the item title as the sender and
    	 * always reports the click as handled.
    	 */
    	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    		private final String eventName;
    		public B4AMenuItemsClickListener(String eventName) {
    			this.eventName = eventName;
    		}
    		@Override
    		public boolean onMenuItemClick(MenuItem item) {
    			processBA.raiseEvent(item.getTitle(), eventName + "_click");
    			return true;
    		}
    	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
            
        }
        return super.onKeyDown(keyCode, event);
	}
    /**
     * Treats a null or true result from activity_keypress as consumed. A false result for Back
     * finishes the activity. In this file _activity_keypress always returns True, so Back is
     * consumed every time.
     */
    private class HandleKeyDelayed implements Runnable{
        int kc;
        @Override
        public void run() {
           runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;  
        }
       
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is posted rather than raised at once, so it runs after the current lifecycle
        	// callback returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly and does nothing if, by the time it runs, that instance is no
      * longer mostCurrent, for example when it was paused again in the meantime.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity); 
    	 }
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
	        processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 @Override
		protected void onActivityResult(int requestCode, int resultCode,
		    Intent data) {
		      processBA.onActivityResult(requestCode, resultCode, data);
              processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
		}
	/**
	 * Raises the globals event, which runs _globals and builds a fresh set of view wrappers for
	 * each new instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Returns true when at least one of the seven modules listed here has a current instance, meaning
 * one of them is resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (texteditor.mostCurrent != null);
vis = vis | (selectpic.mostCurrent != null);
vis = vis | (preview.mostCurrent != null);
vis = vis | (selectsticker.mostCurrent != null);
vis = vis | (selectbackground.mostCurrent != null);
vis = vis | (info.mostCurrent != null);
return vis;}

/**
 * Runs the process globals of this module and of the six other modules once per process. Any
 * exception is wrapped in a RuntimeException, so a failure stops creation instead of being
 * ignored.
 */
public static void initializeProcessGlobals() {
                if (main.processGlobalsRun == false) {
                    main.processGlobalsRun = true;
                    try {
                		_process_globals();
texteditor._process_globals();
code._process_globals();
selectpic._process_globals();
preview._process_globals();
selectsticker._process_globals();
selectbackground._process_globals();
info._process_globals();
            
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
        }
/**
 * Handles a tap on bare activity space. The first pass counts StickerView instances anywhere in
 * the view tree. Only when at least one exists does a second pass turn off edit mode on each one.
 */
public static String  _activity_click() throws Exception{
ConcreteViewWrapper _v = null;
int _count = 0;
StickerViewWrapper _sv = null;
_v = new ConcreteViewWrapper();
{
final BA.IterableList group2 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_v.setObject((View)(group2.Get(index2)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_count = (int) (_count+1);};
 }
};
if (_count>0) { 
_v = new ConcreteViewWrapper();
{
final BA.IterableList group9 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_v.setObject((View)(group9.Get(index9)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
 };
return "";
}
/**
 * Builds the whole editor when the activity is created. It copies the archives, sets up ads,
 * stacks the color panel and background image under a control bar, fills the toolbar and hides a
 * loading overlay. The color picker is built last.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
Reflection _r = null;
ColorDrawable _cd = null;
LabelWrapper _loadingtext = null;
// Each archive is copied from assets only when it is missing, so copies already in the external
// folder are kept.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"background.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"background.dat");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"messi.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"messi.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"messi.dat");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sticker.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sticker.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sticker.dat");
 };
// Skippable video is confirmed, then ads are initialized twice with _appkey: once for both video
// kinds combined by bit OR, and once for interstitials.
AppodealB4A.confirm(AppodealB4A.SKIPPABLE_VIDEO);
AppodealB4A.initialize(mostCurrent.activityBA,_appkey,anywheresoftware.b4a.keywords.Common.Bit.Or(AppodealB4A.NON_SKIPPABLE_VIDEO,AppodealB4A.SKIPPABLE_VIDEO));
AppodealB4A.initialize(mostCurrent.activityBA,_appkey,AppodealB4A.INTERSTITIAL);
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The color preview panel is added before the background image and has the same bounds, so it lies
// beneath it. _colordone_click clears the image bitmap so this panel's color shows through.
mostCurrent._colorpreviewpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._colorpreviewpanel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._colorpreviewpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._backgroundimage.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._backgroundimage.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The placeholder is decoded at no more than the size of the area below the 50 dip bar and is
// shown whole with CENTER_INSIDE.
mostCurrent._backgroundimage.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"buttons/wallmaker.png",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))).getObject());
mostCurrent._backgroundimage.setScaleType(BetterImageViewWrapper.SCALETYPE_CENTER_INSIDE);
// Spacing between toolbar buttons depends on orientation
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
_iconsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16));}
else {
_iconsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24));};
// Each tick after 2000 ms calls _waitingforexit_tick, which resets the Back press count.
_exittimer.Initialize(processBA,"waitingforexit",(long) (2000));
mostCurrent._pncontrol.Initialize(mostCurrent.activityBA,"pnControl");
mostCurrent._pncontrol.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)));
// The control bar spans the full width minus _buttonsize and 8 dip. The done container starts
// exactly at its right edge, 50 dip square.
mostCurrent._activity.AddView((View)(mostCurrent._pncontrol.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_buttonsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._donecontainer.Initialize(mostCurrent.activityBA,"");
mostCurrent._donecontainer.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._activity.AddView((View)(mostCurrent._donecontainer.getObject()),(int) (mostCurrent._pncontrol.getLeft()+mostCurrent._pncontrol.getWidth()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._donebutton.Initialize(mostCurrent.activityBA,"doneicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._donebutton,"buttons/doneicon.png","buttons/doneicon2.png");
mostCurrent._donebutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Centers the done button horizontally. With a 50 dip container and a 40 dip button, the left edge
// is 25 minus 20, which is 5 dip.
mostCurrent._donecontainer.AddView((View)(mostCurrent._donebutton.getObject()),(int) (mostCurrent._donecontainer.getWidth()/(double)2-_buttonsize/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),"");
mostCurrent._pncontrol.AddView((View)(mostCurrent._toolbarscroll.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pncontrol.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The scroll bar of the toolbar is turned off through reflection by calling
// setHorizontalScrollBarEnabled with false.
_r = new Reflection();
_r.Target = mostCurrent._toolbarscroll.getObject();
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
mostCurrent._backgroundbutton.Initialize(mostCurrent.activityBA,"bgicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._backgroundbutton,"buttons/background.png","buttons/background2.png");
mostCurrent._backgroundbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bgcolorbutton.Initialize(mostCurrent.activityBA,"bgcoloricon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._bgcolorbutton,"buttons/bgcoloricon.png","buttons/bgcoloricon2.png");
mostCurrent._bgcolorbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._messibutton.Initialize(mostCurrent.activityBA,"messiicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._messibutton,"buttons/messi.png","buttons/messi2.png");
mostCurrent._messibutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._textbutton.Initialize(mostCurrent.activityBA,"texticon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._textbutton,"buttons/texteditor.png","buttons/texteditor2.png");
mostCurrent._textbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._stickerbutton.Initialize(mostCurrent.activityBA,"stickericon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._stickerbutton,"buttons/stickericon.png","buttons/stickericon2.png");
mostCurrent._stickerbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._deletebutton.Initialize(mostCurrent.activityBA,"deleteicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._deletebutton,"buttons/deleteicon.png","buttons/deleteicon2.png");
mostCurrent._deletebutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._infobutton.Initialize(mostCurrent.activityBA,"infoicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._infobutton,"buttons/infoicon.png","buttons/infoicon2.png");
mostCurrent._infobutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gplaybutton.Initialize(mostCurrent.activityBA,"gplayicon");
code._setbuttonimages(mostCurrent.activityBA,mostCurrent._gplaybutton,"buttons/gplayicon.png","buttons/gplayicon2.png");
mostCurrent._gplaybutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Each button is placed at the left edge of the previous one plus _buttonsize plus _iconsize, so
// the order of these calls matters. In portrait at density 1, the left edges are 0, 56, 112 and so
// on up to 392. The inner panel width of (40+16)*8, which is 448, lets the scroll reach the last
// button.
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._backgroundbutton.getObject()),(int) (0),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._bgcolorbutton.getObject()),(int) (mostCurrent._backgroundbutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._messibutton.getObject()),(int) (mostCurrent._bgcolorbutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._textbutton.getObject()),(int) (mostCurrent._messibutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._stickerbutton.getObject()),(int) (mostCurrent._textbutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._deletebutton.getObject()),(int) (mostCurrent._stickerbutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._infobutton.getObject()),(int) (mostCurrent._deletebutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().AddView((View)(mostCurrent._gplaybutton.getObject()),(int) (mostCurrent._infobutton.getLeft()+_buttonsize+_iconsize),(int) (0),_buttonsize,_buttonsize);
mostCurrent._toolbarscroll.getPanel().setWidth((_buttonsize+_iconsize)*8);
mostCurrent._messibutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._bgcolorbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._stickerbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._textbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._backgroundbutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._deletebutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._infobutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._gplaybutton.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// Records the activity size at creation time in static fields.
_activitywidth = mostCurrent._activity.getWidth();
_activityheight = mostCurrent._activity.getHeight();
// The overlay stays hidden until a toolbar button shows it. It is centered at 30% of the width and
// is 40% wide and 60 dip tall. On a 1000 pixel wide screen, it starts at pixel 300 and is 400
// pixels wide.
mostCurrent._loadingoverlay.Initialize(mostCurrent.activityBA,"");
mostCurrent._loadingoverlay.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)));
_cd = new ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (200),(int) (200),(int) (200)),(int) (14),(int) (2),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
mostCurrent._loadingoverlay.setBackground(_cd.getObject());
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.AddView((View)(mostCurrent._loadingoverlay.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA)),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_loadingtext = new LabelWrapper();
_loadingtext.Initialize(mostCurrent.activityBA,"");
_loadingtext.setText((Object)("Loading..."));
_loadingtext.setTextSize((float) (18));
_loadingtext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_loadingtext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The label fills the overlay, using its width and height, which are already known because it was
// just added with fixed sizes.
mostCurrent._loadingoverlay.AddView((View)(_loadingtext.getObject()),(int) (0),(int) (0),mostCurrent._loadingoverlay.getWidth(),mostCurrent._loadingoverlay.getHeight());
// The picker is built after the other views, so its panel is added last and is drawn above them.
_setupcolorpicker();
return "";
}
/**
 * Always returns True, so Back never reaches the default handling. When the color picker is open,
 * Back cancels it instead of counting toward exit.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._colorpickerpanel.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
_colorcancel_click();
 }else {
// First press shows a hint; a second press before the timer resets exits
if (_backpresscount==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press Back again to exit",anywheresoftware.b4a.keywords.Common.False);
_backpresscount = (int) (_backpresscount+1);
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_backpresscount = (int) (_backpresscount+1);
 };
// Trace: the first press moves the count from 0 to 1, shows the hint and starts the timer. A
// second press within 2000 ms makes it 2, which runs code._beforeexit and finishes the activity.
// If the timer tick comes first, the count returns to 0.
if (_backpresscount>1) { 
code._beforeexit(mostCurrent.activityBA);
mostCurrent._activity.Finish();
 };
 };
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Hides the overlay that a toolbar button showed before opening another screen. When an ad is
 * pending, later checks overwrite earlier ones. The order of preference is a non-skippable video
 * not yet shown, then a skippable video, then an interstitial, and "none" when nothing is loaded.
 */
public static String  _activity_resume() throws Exception{
String _showad = "";
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_adpending==anywheresoftware.b4a.keywords.Common.True) { 
_adpending = anywheresoftware.b4a.keywords.Common.False;
_showad = "none";
if (AppodealB4A.isLoaded(mostCurrent.activityBA,AppodealB4A.INTERSTITIAL)==anywheresoftware.b4a.keywords.Common.True) { 
_showad = "interstitial";
 };
if (AppodealB4A.isLoaded(mostCurrent.activityBA,AppodealB4A.SKIPPABLE_VIDEO)==anywheresoftware.b4a.keywords.Common.True) { 
_showad = "skippable";
 };
if (AppodealB4A.isLoaded(mostCurrent.activityBA,AppodealB4A.NON_SKIPPABLE_VIDEO)==anywheresoftware.b4a.keywords.Common.True && _nonskippableshown==anywheresoftware.b4a.keywords.Common.False) { 
_showad = "nonskippable";
 };
// switchObjectToInt gives the index of the matching string. "none" matches nothing and falls to
// the default case, which shows no ad.
switch (BA.switchObjectToInt(_showad,"interstitial","skippable","nonskippable")) {
case 0: {
AppodealB4A.show(mostCurrent.activityBA,AppodealB4A.INTERSTITIAL);
 break; }
case 1: {
AppodealB4A.show(mostCurrent.activityBA,AppodealB4A.SKIPPABLE_VIDEO);
 break; }
case 2: {
AppodealB4A.show(mostCurrent.activityBA,AppodealB4A.NON_SKIPPABLE_VIDEO);
_nonskippableshown = anywheresoftware.b4a.keywords.Common.True;
 break; }
default: {
 break; }
}
;
 };
return "";
}
/**
 * Adds a picture layer. It decrypts the archive and unzips the entry messi/messi plus _messisuffix
 * plus .png into memory, decodes it, and wraps it in a new StickerView with event prefix SView
 * that covers the area below the bar. With suffix 3, the entry is messi/messi3.png.
 */
public static String  _addpic() throws Exception{
File.OutputStreamWrapper _out = null;
File.InputStreamWrapper _inp = null;
byte[] _buffer = null;
CanvasWrapper.BitmapWrapper _bmp = null;
ConcreteViewWrapper _v = null;
StickerViewWrapper _sv = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"messi.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"messi.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"messi.dat");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"messi.dat")) { 
_out = new File.OutputStreamWrapper();
_inp = new File.InputStreamWrapper();
// 32 is only the initial size of the byte buffer. It grows to hold the whole unzipped entry.
_out.InitializeToBytesArray((int) (32));
// Extract the selected image from the encrypted archive into memory
_ziparchive.DecryptZipWithArray(_zipkey,anywheresoftware.b4a.keywords.Common.True);
// The archive path is the external default folder followed by /messi.dat, the same file checked
// and copied just above.
_ziparchive.UnZipToStream(processBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/messi.dat","messi/messi"+_messisuffix+".png",_out.getObject());
_buffer = _out.ToBytesArray();
_inp.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_inp.getObject());
_inp.Close();
mostCurrent._currentsticker = new StickerViewWrapper();
mostCurrent._currentsticker.Initialize(processBA,"SView");
mostCurrent._currentsticker.setBitmap(_bmp.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._currentsticker.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The loop also turns off edit mode on the sticker just added, which is why edit mode is turned on
// for it only after the loop, leaving it as the one editable layer.
_v = new ConcreteViewWrapper();
{
final BA.IterableList group26 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen26 = group26.getSize()
;int index26 = 0;
;
for (; index26 < groupLen26;index26++){
_v.setObject((View)(group26.Get(index26)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
mostCurrent._currentsticker.setInEdit(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Follows the same steps as _addpic but reads sticker.dat and the entry sticker/sticker plus
 * _stickersuffix plus .png. With suffix 7, that is sticker/sticker7.png.
 */
public static String  _addsticker() throws Exception{
File.OutputStreamWrapper _out = null;
File.InputStreamWrapper _inp = null;
byte[] _buffer = null;
CanvasWrapper.BitmapWrapper _bmp = null;
ConcreteViewWrapper _v = null;
StickerViewWrapper _sv = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sticker.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"sticker.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sticker.dat");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"sticker.dat")) { 
_out = new File.OutputStreamWrapper();
_inp = new File.InputStreamWrapper();
_out.InitializeToBytesArray((int) (32));
_ziparchive.DecryptZipWithArray(_zipkey,anywheresoftware.b4a.keywords.Common.True);
_ziparchive.UnZipToStream(processBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/sticker.dat","sticker/sticker"+_stickersuffix+".png",_out.getObject());
_buffer = _out.ToBytesArray();
_inp.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_inp.getObject());
_inp.Close();
mostCurrent._currentsticker = new StickerViewWrapper();
mostCurrent._currentsticker.Initialize(processBA,"SView");
mostCurrent._currentsticker.setBitmap(_bmp.getObject());
mostCurrent._activity.AddView((View)(mostCurrent._currentsticker.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_v = new ConcreteViewWrapper();
{
final BA.IterableList group26 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen26 = group26.getSize()
;int index26 = 0;
;
for (; index26 < groupLen26;index26++){
_v.setObject((View)(group26.Get(index26)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
mostCurrent._currentsticker.setInEdit(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Adds a text layer from text.png in the external default folder rather than from an archive.
 * Editing then moves to the new layer as in _addpic.
 */
public static String  _addtext() throws Exception{
ConcreteViewWrapper _v = null;
StickerViewWrapper _sv = null;
mostCurrent._currentsticker = new StickerViewWrapper();
mostCurrent._currentsticker.Initialize(processBA,"SView");
mostCurrent._currentsticker.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"text.png").getObject());
mostCurrent._activity.AddView((View)(mostCurrent._currentsticker.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_v = new ConcreteViewWrapper();
{
final BA.IterableList group8 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_v.setObject((View)(group8.Get(index8)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
mostCurrent._currentsticker.setInEdit(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Lays the transparent pnTrans panel, whose click and touch handlers below do nothing, over the
 * whole screen, then brings the picker panel above it and shows it.
 */
public static String  _bgcoloricon_click() throws Exception{
mostCurrent._pntrans.Initialize(mostCurrent.activityBA,"pnTrans");
mostCurrent._pntrans.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((View)(mostCurrent._pntrans.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pntrans.BringToFront();
mostCurrent._colorpickerpanel.BringToFront();
mostCurrent._colorpickerpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._colorpickerpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * The overlay is shown and brought to the front before the background chooser starts.
 * activity_resume hides it again on return.
 */
public static String  _bgicon_click() throws Exception{
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingoverlay.BringToFront();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(selectbackground.getObject()));
return "";
}
/**
 * The entry name is _backgroundname plus .jpg at the archive root, so sea becomes sea.jpg. The
 * image then uses CENTER_CROP to fill the area, unlike the CENTER_INSIDE placeholder.
 */
public static String  _changebackground() throws Exception{
File.OutputStreamWrapper _out = null;
File.InputStreamWrapper _inp = null;
byte[] _buffer = null;
CanvasWrapper.BitmapWrapper _bmp = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"background.dat")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"background.dat",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"background.dat");
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),"background.dat")) { 
// The flag is set before extraction, so a background choice counts as content for _doneicon_click.
_backgroundchanged = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._loadingoverlay.BringToFront();
_out = new File.OutputStreamWrapper();
_inp = new File.InputStreamWrapper();
_out.InitializeToBytesArray((int) (32));
_ziparchive.DecryptZipWithArray(_zipkey,anywheresoftware.b4a.keywords.Common.True);
_ziparchive.UnZipToStream(processBA,anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()+"/background.dat",""+_backgroundname+".jpg",_out.getObject());
_buffer = _out.ToBytesArray();
_inp.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_inp.getObject());
_inp.Close();
mostCurrent._backgroundimage.setBitmap(_bmp.getObject());
mostCurrent._backgroundimage.setScaleType(BetterImageViewWrapper.SCALETYPE_CENTER_CROP);
 };
return "";
}
/**
 * Removes the touch catcher and hides the picker. The color components keep the last picked
 * values, but the preview panel is not changed.
 */
public static String  _colorcancel_click() throws Exception{
mostCurrent._pntrans.RemoveView();
mostCurrent._colorpickerpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._colorpickerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Clears the background bitmap so the color panel underneath shows the chosen ARGB. The flag marks
 * the canvas as having content.
 */
public static String  _colordone_click() throws Exception{
_backgroundchanged = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pntrans.RemoveView();
mostCurrent._colorpickerpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._colorpickerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._backgroundimage.setBitmap((Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._colorpreviewpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(_coloralpha,_colorred,_colorgreen,_colorblue));
return "";
}
/**
 * Stores the picked color as four components. For example, 0x80FF0000 gives alpha 128, red 255,
 * green 0 and blue 0.
 */
public static String  _colorpalette_oncolorchanged(int _color) throws Exception{
int[] _c = null;
_c = _splitargb(_color);
_coloralpha = _c[(int) (0)];
_colorred = _c[(int) (1)];
_colorgreen = _c[(int) (2)];
_colorblue = _c[(int) (3)];
return "";
}
/**
 * Stores the components in the same way for a final selection, so whichever event comes last sets
 * the color used by Done.
 */
public static String  _colorpalette_oncolorselected(int _color) throws Exception{
int[] _c = null;
_c = _splitargb(_color);
_coloralpha = _c[(int) (0)];
_colorred = _c[(int) (1)];
_colorgreen = _c[(int) (2)];
_colorblue = _c[(int) (3)];
return "";
}
/**
 * Runs for each new instance through initializeGlobals, before activity_create. It resets the
 * changed flag and the Back count, creates new wrappers for every view, and sets _buttonsize to 40
 * dip at the current density. _iconsize stays 0 until _activity_create sets it.
 */
public static String  _globals() throws Exception{
mostCurrent._appodealb4a = new AppodealB4A();
_backgroundchanged = anywheresoftware.b4a.keywords.Common.False;
_backpresscount = (int) (0);
mostCurrent._pncontrol = new PanelWrapper();
mostCurrent._loadingoverlay = new PanelWrapper();
mostCurrent._donecontainer = new PanelWrapper();
_iconsize = 0;
_buttonsize = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
mostCurrent._backgroundimage = new BetterImageViewWrapper();
mostCurrent._backgroundbutton = new ButtonWrapper();
mostCurrent._bgcolorbutton = new ButtonWrapper();
mostCurrent._messibutton = new ButtonWrapper();
mostCurrent._textbutton = new ButtonWrapper();
mostCurrent._stickerbutton = new ButtonWrapper();
mostCurrent._deletebutton = new ButtonWrapper();
mostCurrent._infobutton = new ButtonWrapper();
mostCurrent._donebutton = new ButtonWrapper();
mostCurrent._gplaybutton = new ButtonWrapper();
mostCurrent._toolbarscroll = new HorizontalScrollViewWrapper();
mostCurrent._currentsticker = new StickerViewWrapper();
mostCurrent._pntrans = new PanelWrapper();
mostCurrent._colorpickerpanel = new PanelWrapper();
mostCurrent._colorpicker = new ColorPickerWrapper();
mostCurrent._valuebar = new ValueBarWrapper();
mostCurrent._saturationbar = new SVBarWrapper();
mostCurrent._colorpickerpanel = new PanelWrapper();
mostCurrent._colorpreviewpanel = new PanelWrapper();
mostCurrent._opacitybar = new OpacityBarWrapper();
mostCurrent._colordone = new ButtonWrapper();
mostCurrent._colorcancel = new ButtonWrapper();
_coloralpha = 0;
_colorred = 0;
_colorgreen = 0;
_colorblue = 0;
return "";
}
/**
 * Opens a VIEW intent with a market search URI so the device's store app can handle it.
 */
public static String  _gplayicon_click() throws Exception{
IntentWrapper _intent = null;
_intent = new IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","market://search?q=pub:Sample Studio");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Runs once per process. It clears the name parts, creates the timer and the archive reader, and
 * sets _zipkey and _appkey from BA.__b calls. The zip key is used before every unzip, and the app
 * key when ads are initialized.
 */
public static String  _process_globals() throws Exception{
_adpending = false;
_nonskippableshown = false;
_activitywidth = 0;
_activityheight = 0;
_backgroundname = "";
_messisuffix = "";
_stickersuffix = "";
_exittimer = new Timer();
_placeholdertext = "";
_ziparchive = new ArchiverPlusZip();
_zipkey = BA.__b(new byte[]{}, 398647).getBytes();
_appkey = BA.__b(new byte[]{}, 19051);
return "";
}
/**
 * The overlay is shown and brought forward before the sticker chooser opens. The next resume hides
 * it.
 */
public static String  _stickericon_click() throws Exception{
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingoverlay.BringToFront();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(selectsticker.getObject()));
return "";
}
/**
 * Asks for confirmation only when at least one StickerView exists, and otherwise shows a toast. A
 * POSITIVE answer removes each StickerView found in the view tree, while the background image and
 * color stay.
 */
public static String  _deleteicon_click() throws Exception{
ConcreteViewWrapper _v = null;
int _count = 0;
int _action = 0;
StickerViewWrapper _sv = null;
_v = new ConcreteViewWrapper();
{
final BA.IterableList group5 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_v.setObject((View)(group5.Get(index5)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_count = (int) (_count+1);};
 }
};
if (_count>0) { 
_action = anywheresoftware.b4a.keywords.Common.Msgbox2("Do you really want to remove all elements?","Remove","Yes","","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_action==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_v = new ConcreteViewWrapper();
{
final BA.IterableList group9 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen9 = group9.getSize()
;int index9 = 0;
;
for (; index9 < groupLen9;index9++){
_v.setObject((View)(group9.Get(index9)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.RemoveView();
 };
 }
};
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No element to remove.",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Goes to preview when there is at least one sticker or the background was changed. Edit mode is
 * turned off on every layer before code._preparepreview is called. Only when that returns true are
 * _adpending set and the preview started, so the next resume can show an ad.
 */
public static String  _doneicon_click() throws Exception{
ConcreteViewWrapper _v = null;
int _count = 0;
StickerViewWrapper _sv = null;
_v = new ConcreteViewWrapper();
{
final BA.IterableList group5 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_v.setObject((View)(group5.Get(index5)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_count = (int) (_count+1);};
 }
};
if (_count>0 || _backgroundchanged==anywheresoftware.b4a.keywords.Common.True) { 
_v = new ConcreteViewWrapper();
{
final BA.IterableList group10 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen10 = group10.getSize()
;int index10 = 0;
;
for (; index10 < groupLen10;index10++){
_v.setObject((View)(group10.Get(index10)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
if (code._preparepreview(mostCurrent.activityBA)) { 
_adpending = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(preview.getObject()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Your wallpaper is empty. Try add some images or stickers.",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Shows the overlay before opening the info screen, without bringing it to the front.
 */
public static String  _infoicon_click() throws Exception{
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(info.getObject()));
return "";
}
// Splits a color into its alpha, red, green and blue components
public static int[]  _splitargb(int _argb) throws Exception{
int[] _result = null;
_result = new int[(int) (4)];
;
// The unsigned shift keeps alpha positive. For 0x80FF4020, the mask gives 0x80000000, which is
// negative as an int, and shifting right by 24 gives 128, where a signed shift would give -128.
// Red is 255, green 64 and blue 32.
_result[(int) (0)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_argb,(int)(0xff000000)),(int) (24));
_result[(int) (1)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_argb,(int)(0xff0000)),(int) (16));
_result[(int) (2)] = anywheresoftware.b4a.keywords.Common.Bit.UnsignedShiftRight(anywheresoftware.b4a.keywords.Common.Bit.And(_argb,(int)(0xff00)),(int) (8));
_result[(int) (3)] = anywheresoftware.b4a.keywords.Common.Bit.And(_argb,(int)(0xff));
return _result;
}
/**
 * Shows the overlay and then opens the picture chooser, in the same way as the sticker and
 * background buttons.
 */
public static String  _messiicon_click() throws Exception{
mostCurrent._loadingoverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._loadingoverlay.BringToFront();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(selectpic.getObject()));
return "";
}
/**
 * Empty handlers. They exist so that pnTrans has click and touch events bound to its pnTrans event
 * name.
 */
public static String  _pntrans_click() throws Exception{
return "";
}
public static String  _pntrans_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Sender is the StickerView whose delete control raised the event, so only that layer is removed.
 */
public static String  _sview_ondeleteclick() throws Exception{
StickerViewWrapper _sv = null;
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_sv.RemoveView();
return "";
}
/**
 * Turns off edit mode on every StickerView, then turns it on for the sender, so at most one layer
 * is in edit mode at a time.
 */
public static String  _sview_onedit() throws Exception{
ConcreteViewWrapper _v = null;
StickerViewWrapper _sv = null;
StickerViewWrapper _editsticker = null;
_v = new ConcreteViewWrapper();
{
final BA.IterableList group2 = mostCurrent._activity.GetAllViewsRecursive();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_v.setObject((View)(group2.Get(index2)));
if (_v.getObjectOrNull() instanceof StickerView) { 
_sv = new StickerViewWrapper();
_sv.setObject((StickerView)(_v.getObject()));
_sv.setInEdit(anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
_editsticker = new StickerViewWrapper();
_editsticker.setObject((StickerView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_editsticker.setInEdit(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Builds the color picker hidden and disabled until _bgcoloricon_click shows it. The value,
 * saturation and opacity bars are attached to the picker, and only the picker raises events, under
 * the prefix ColorPalette. Each AddView reads the position of a view added earlier, so the order
 * of the calls matters.
 */
public static String  _setupcolorpicker() throws Exception{
ColorDrawable _cd = null;
LabelWrapper _saturationlabel = null;
LabelWrapper _valuelabel = null;
LabelWrapper _opacitylabel = null;
int _size = 0;
mostCurrent._colorpickerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._colorpickerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._colorpickerpanel.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_cd = new ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (0),(int) (8),anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._colorpickerpanel.setBackground(_cd.getObject());
mostCurrent._colordone.Initialize(mostCurrent.activityBA,"ColorDone");
mostCurrent._colordone.setText((Object)("Done"));
mostCurrent._colorcancel.Initialize(mostCurrent.activityBA,"ColorCancel");
mostCurrent._colorcancel.setText((Object)("Cancel"));
mostCurrent._colordone.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._colorcancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._colordone.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._colorcancel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._colorpicker.Initialize(processBA,"ColorPalette");
mostCurrent._valuebar.Initialize(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._saturationbar.Initialize(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._opacitybar.Initialize(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
mostCurrent._colorpicker.addValueBar(mostCurrent._valuebar.getObject());
mostCurrent._colorpicker.addSVBar(mostCurrent._saturationbar.getObject());
mostCurrent._colorpicker.addOpacityBar(mostCurrent._opacitybar.getObject());
_saturationlabel = new LabelWrapper();
_valuelabel = new LabelWrapper();
_opacitylabel = new LabelWrapper();
_valuelabel.Initialize(mostCurrent.activityBA,"");
_saturationlabel.Initialize(mostCurrent.activityBA,"");
_opacitylabel.Initialize(mostCurrent.activityBA,"");
_valuelabel.setText((Object)("Value"));
_saturationlabel.setText((Object)("Saturation"));
_opacitylabel.setText((Object)("Opacity"));
_valuelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_saturationlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_opacitylabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_valuelabel.setTextSize((float) (12));
_saturationlabel.setTextSize((float) (12));
_opacitylabel.setTextSize((float) (12));
_valuelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_opacitylabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_saturationlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Portrait stacks the picker above the bars; landscape puts them side by side
if (mostCurrent._activity.getWidth()<mostCurrent._activity.getHeight()) { 
mostCurrent._activity.AddView((View)(mostCurrent._colorpickerpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
// In portrait, the picker is a square half the panel height, centered at the top. With a 600 pixel
// panel, it is 300 pixels wide, and the value bar starts at y 300, 20 dip tall. Each bar is 20 dip
// below the previous one, with its label 5 dip above the bar.
_size = (int) (mostCurrent._colorpickerpanel.getHeight()/(double)2);
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colorpicker.getObject()),(int) (mostCurrent._colorpickerpanel.getWidth()/(double)2-_size/(double)2),(int) (0),_size,_size);
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._valuebar.getObject()),mostCurrent._colorpicker.getLeft(),(int) (mostCurrent._colorpickerpanel.getHeight()/(double)2),_size,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._colorpickerpanel.AddView((View)(_valuelabel.getObject()),mostCurrent._valuebar.getLeft(),(int) (mostCurrent._valuebar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._saturationbar.getObject()),mostCurrent._valuebar.getLeft(),(int) (mostCurrent._valuebar.getTop()+mostCurrent._valuebar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(_saturationlabel.getObject()),mostCurrent._saturationbar.getLeft(),(int) (mostCurrent._saturationbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._saturationbar.getWidth(),mostCurrent._saturationbar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._opacitybar.getObject()),mostCurrent._saturationbar.getLeft(),(int) (mostCurrent._saturationbar.getTop()+mostCurrent._saturationbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(_opacitylabel.getObject()),mostCurrent._opacitybar.getLeft(),(int) (mostCurrent._opacitybar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._opacitybar.getWidth(),mostCurrent._opacitybar.getHeight());
// Both buttons are 100 dip wide and centered on the quarter and three-quarter points of the panel
// by subtracting 50 dip, 65 dip above the bottom edge.
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colorcancel.getObject()),(int) (mostCurrent._colorpickerpanel.getWidth()/(double)4-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (mostCurrent._colorpickerpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colordone.getObject()),(int) (mostCurrent._colorpickerpanel.getWidth()/(double)4*3-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),mostCurrent._colorcancel.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 }else {
mostCurrent._activity.AddView((View)(mostCurrent._colorpickerpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
// In landscape, the picker is a square half the panel width, ending at the center and centered
// vertically. The bars fill the right half, starting at the center, and are 5 dip narrower than
// the picker.
_size = (int) (mostCurrent._colorpickerpanel.getWidth()/(double)2);
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colorpicker.getObject()),(int) (mostCurrent._colorpickerpanel.getWidth()/(double)2-_size),(int) (mostCurrent._colorpickerpanel.getHeight()/(double)2-_size/(double)2),_size,_size);
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._valuebar.getObject()),(int) (mostCurrent._colorpickerpanel.getWidth()/(double)2),(int) (mostCurrent._colorpicker.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_size-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._colorpickerpanel.AddView((View)(_valuelabel.getObject()),mostCurrent._valuebar.getLeft(),(int) (mostCurrent._valuebar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._saturationbar.getObject()),mostCurrent._valuebar.getLeft(),(int) (mostCurrent._valuebar.getTop()+mostCurrent._valuebar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(_saturationlabel.getObject()),mostCurrent._saturationbar.getLeft(),(int) (mostCurrent._saturationbar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._saturationbar.getWidth(),mostCurrent._saturationbar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._opacitybar.getObject()),mostCurrent._saturationbar.getLeft(),(int) (mostCurrent._saturationbar.getTop()+mostCurrent._saturationbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),mostCurrent._valuebar.getWidth(),mostCurrent._valuebar.getHeight());
mostCurrent._colorpickerpanel.AddView((View)(_opacitylabel.getObject()),mostCurrent._opacitybar.getLeft(),(int) (mostCurrent._opacitybar.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),mostCurrent._opacitybar.getWidth(),mostCurrent._opacitybar.getHeight());
// Cancel sits 5 dip left of the bars, and Done is right-aligned to their end. Both are 90 dip wide
// and 65 dip above the bottom.
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colorcancel.getObject()),(int) (mostCurrent._valuebar.getLeft()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._colorpickerpanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._colorpickerpanel.AddView((View)(mostCurrent._colordone.getObject()),(int) (mostCurrent._valuebar.getLeft()+mostCurrent._valuebar.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))),mostCurrent._colorcancel.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 };
return "";
}
/**
 * Opens the text editor without showing the loading overlay.
 */
public static String  _texticon_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(texteditor.getObject()));
return "";
}
/**
 * Ends the 2000 ms window. The count goes back to 0 and the timer stops, so the next Back press
 * shows the hint again.
 */
public static String  _waitingforexit_tick() throws Exception{
_backpresscount = (int) (0);
_exittimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
