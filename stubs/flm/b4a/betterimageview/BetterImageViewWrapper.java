// Stand-in for the BetterImageView B4A library: an ImageView with scale types.
package flm.b4a.betterimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class BetterImageViewWrapper extends ViewWrapper<ImageView> {
	public static final String SCALETYPE_CENTER_CROP = "CENTER_CROP", SCALETYPE_CENTER_INSIDE = "CENTER_INSIDE";

	@Override
	protected View newView(Context context) {
		return new ImageView(context);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	public void setScaleType(String scaleType) {
		getObject().setScaleType(ImageView.ScaleType.valueOf(scaleType));
	}
}
