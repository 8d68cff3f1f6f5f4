/*
 * Holds static helpers that the app's screens call with their own BA. They set toolbar button
 * backgrounds from asset images, render main's screen to a PNG for the preview, and build a
 * scrollable two-column grid of pictures unpacked from an encrypted zip archive. Another helper
 * removes the PNGs that were written. _preparepreview writes the file that preview later loads,
 * and _showpictures needs main's zip archive object and key to be set before it runs.
 */
package you.love.wallmaker.messi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import flm.b4a.betterimageview.BetterImageViewWrapper;

public class code {
public static String  _process_globals() throws Exception{
return "";
}
// Normal and pressed backgrounds of a toolbar button, from the assets
public static String  _setbuttonimages(BA _ba,ButtonWrapper _btn,String _normal,String _pressed) throws Exception{
StateListDrawable _sld = null;
BitmapDrawable _bn = null;
BitmapDrawable _bp = null;
_sld = new StateListDrawable();
_sld.Initialize();
_bn = new BitmapDrawable();
_bn.Initialize(Common.LoadBitmap(File.getDirAssets(),_normal).getObject());
_bp = new BitmapDrawable();
_bp.Initialize(Common.LoadBitmap(File.getDirAssets(),_pressed).getObject());
// Pressed goes in before the catch-all because a state list uses the first entry that matches; the
// other way round, the pressed image would never show.
_sld.AddState(StateListDrawable.State_Pressed,(android.graphics.drawable.Drawable)(_bp.getObject()));
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_bn.getObject()));
_btn.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
// The wallpaper is main's screen below the toolbar, written as wallpaper.png for preview
public static boolean  _preparepreview(BA _ba) throws Exception{
return _writeview(_ba,(View)(main.mostCurrent._activity.getObject()),Common.DipToCurrent((int) (50)),"wallpaper.png");
}
// Inline Java: draws the view, less its top _top pixels, into a PNG file in File.DirDefaultExternal
public static boolean  _writeview(BA _ba,View _v,int _top,String _filename) throws Exception{
try {
	// A _top at or above the view height, or a view not yet measured, makes createBitmap throw,
	// which ends as false.
	Bitmap bmp = Bitmap.createBitmap(_v.getWidth(), _v.getHeight() - _top, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(bmp);
	// Shifting up by _top puts view row _top on bitmap row 0, e.g. _top 150 on a 1920-pixel view
	// saves rows 150 to 1919 as a 1770-pixel image.
	canvas.translate(0, -_top);
	_v.draw(canvas);
	OutputStream out = File.OpenOutput(File.getDirDefaultExternal(), _filename, false).getObject();
	bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
	out.close();
	return true;
} catch (Exception e) {
	BA.Log("writeview: " + e);
	return false;
}
}
// Lists the pictures of an archive (entries prefix<tag>suffix) two a row; each is an ImageView raising pic_click, its Tag the <tag>
public static String  _showpictures(BA _ba,ActivityWrapper _act,String _archive,String _prefix,String _suffix) throws Exception{
String[] _entries = null;
int _size = 0;
int _n = 0;
ScrollViewWrapper _sv = null;
File.OutputStreamWrapper _out = null;
File.InputStreamWrapper _inp = null;
byte[] _buffer = null;
CanvasWrapper.BitmapWrapper _bmp = null;
BetterImageViewWrapper _iv = null;
// The archive is copied out of the assets only once; later calls read the existing copy.
if (File.Exists(File.getDirDefaultExternal(),_archive)==Common.False) { 
File.Copy(File.getDirAssets(),_archive,File.getDirDefaultExternal(),_archive);
 };
_entries = main._ziparchive.ListEntries(File.getDirDefaultExternal()+"/"+_archive);
// Each cell is a square half the screen width wide, so two fit across.
_size = Common.PerXToCurrent((float) (50),_ba);
_sv = new ScrollViewWrapper();
// The height rounds the entry count up to whole rows, e.g. 5 entries give (5+1)/2 = 3 rows;
// entries the filter skips are counted too.
_sv.Initialize(_ba,(int) ((_entries.length+1)/2*_size));
_act.AddView((View)(_sv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),_ba),Common.PerYToCurrent((float) (100),_ba));
main._ziparchive.DecryptZipWithArray(main._zipkey,Common.True);
for (String _entry : _entries) {
if (_entry.startsWith(_prefix) && _entry.endsWith(_suffix)) { 
_out = new File.OutputStreamWrapper();
// 32 is only the starting capacity; the byte stream grows as the entry is unzipped into it.
_out.InitializeToBytesArray((int) (32));
main._ziparchive.UnZipToStream(_ba,File.getDirDefaultExternal()+"/"+_archive,_entry,_out.getObject());
_buffer = _out.ToBytesArray();
_inp = new File.InputStreamWrapper();
_inp.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_inp.getObject());
_inp.Close();
_iv = new BetterImageViewWrapper();
_iv.Initialize(_ba,"pic");
_iv.setBitmap(_bmp.getObject());
_iv.setScaleType(BetterImageViewWrapper.SCALETYPE_CENTER_INSIDE);
_iv.setTag((Object)(_entry.substring(_prefix.length(),_entry.length()-_suffix.length())));
// Only matches advance _n, so cells stay packed: match n goes to column n mod 2 and row n / 2,
// e.g. n = 2 lands at x 0, y _size.
_sv.getPanel().AddView((View)(_iv.getObject()),(int) (_n%2*_size),(int) (_n/2*_size),_size,_size);
_n = (int) (_n+1);
 };
 }
return "";
}
// Removes the text and wallpaper images this session wrote
public static String  _beforeexit(BA _ba) throws Exception{
File.Delete(File.getDirDefaultExternal(),"text.png");
// wallpaper.png is the file _preparepreview writes and preview shows.
File.Delete(File.getDirDefaultExternal(),"wallpaper.png");
return "";
}
}
