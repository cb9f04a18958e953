/*
 * Helpers that convert between bitmaps, byte arrays, drawables and resources. Decoding keeps
 * memory low by reading the image bounds first and then decoding at a power-of-two reduction.
 */
package com.weldetec.ima.member.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.weldetec.ima.member.android.services.base.BitmapMemoryCache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class BitmapUtils {
	
	public static byte[] bitmapToByteArray(Bitmap bitmap) {
		if(bitmap == null)
			return null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}
	
	/**
	 * Finds the largest power of two that keeps both halved sides above the requested size. For a
	 * 2000x1500 image and a 200x200 request, the halves are 1000x750. The value rises from 1 to 2
	 * to 4, and stops there because 750/4 = 187 is not above 200.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			
			while ((halfHeight / inSampleSize) > reqHeight
				&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
	
	public static Bitmap decodeSampledBitmapFromArray(byte[] data, int reqWidth, int reqHeight) {
		if (data == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only fills outWidth and outHeight without allocating pixels. The flag
		// must be cleared again before the second, real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
	
	public static Bitmap decodeSampledBitmapFromInputStream(InputStream inputStream, int reqWidth, int reqHeight)
	{
		return decodeSampledBitmapFromArray(Util.toByteArray(inputStream), reqWidth, reqHeight);
	}
	
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
			int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);

		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
	
	public static Bitmap getBitmap(Resources res, int resId, BitmapMemoryCache cache, int reqWidth, int reqHeight)
	{
		// The bitmap is put back into the cache even on a hit. A cache miss decodes the resource
		// sampled to the requested size.
		Bitmap bm = cache.get(resId);
		if(bm == null)
			bm = decodeSampledBitmapFromResource(res, resId, reqWidth, reqHeight);
		cache.put(resId, bm);
		return bm;
	}
	
	public static Bitmap scaleBitmap(Bitmap bitmap, Context context) {		
		float scale = context.getResources().getDisplayMetrics().density;
		// Converts 800 dp to pixels, rounding to nearest. At density 2.0 this gives 1600, and the
		// output is always square, so the aspect ratio is not kept.
		int dpAsPixels = (int) (800 * scale + 0.5f);
		return Bitmap.createScaledBitmap(bitmap, dpAsPixels, dpAsPixels, true);
	}
	
	public static Bitmap scaleThumbnail(Bitmap bitmap, Context context) {		
		float scale = context.getResources().getDisplayMetrics().density;
		// Uses the same rounding for a 40 dp square. At density 1.5 this gives 60 pixels.
		int dpAsPixels = (int) (40 * scale + 0.5f);
		return Bitmap.createScaledBitmap(bitmap, dpAsPixels, dpAsPixels, true);
	}
	
	public static byte[] toByteArray(Drawable drawable)
	{
		// The drawable must be a BitmapDrawable, or the cast throws. JPEG output drops any
		// transparency, unlike the PNG in bitmapToByteArray.
		Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
		ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArray);
		return byteArray.toByteArray();
	}
	
	public static Bitmap toBitmap(byte[] array){
		if(array == null)
			return null;
		return BitmapFactory.decodeByteArray(array, 0, array.length);
	}
	
	public static Bitmap toBitmap(Drawable logo) {
		return ((BitmapDrawable) logo).getBitmap();
	}
	
	public static Bitmap toBitmap(byte[] bitmapArray, int reqWidth, int reqHeight) {
		if(bitmapArray == null)
			return null;
		return decodeSampledBitmapFromArray(bitmapArray, reqWidth, reqHeight);
	}
}
