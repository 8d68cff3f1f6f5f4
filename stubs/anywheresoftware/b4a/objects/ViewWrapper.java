// Stand-in for the B4A core runtime's ViewWrapper: a view with click/touch events and B4A's position members.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** The view that Initialize creates. */
	protected View newView(Context context) {
		return new View(context);
	}

	/** Creates the view unless keepOldObject, and raises eventName_click / _touch where those subs exist. */
	@SuppressWarnings("unchecked")
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject((T) newView(ba.context));
		final View v = getObject();
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(v, eventName + "_click");
				}
			});
		// No _longclick listener is set here, while B4A's ViewWrapper also raises LongClick.
		if (ba.subExists(eventName + "_touch"))
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					ba.raiseEvent(v, eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return true;
				}
			});
	}

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return lp().left;
	}

	public int getTop() {
		return lp().top;
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
