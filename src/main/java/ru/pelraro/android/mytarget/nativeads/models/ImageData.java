/*
 * Plain holder with a final URL. Bitmap, width and height have setters so a loader can fill them
 * in after construction, and getBitmap returns null until one does.
 */
package ru.pelraro.android.mytarget.nativeads.models;

import android.graphics.Bitmap;

// An ad image: its URL, and the bitmap and size once loaded (0 while unknown).
public class ImageData {
	private final String url;
	private Bitmap bitmap;
	private int width, height;

	public ImageData(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
