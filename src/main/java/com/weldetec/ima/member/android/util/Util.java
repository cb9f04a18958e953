/*
 * Static helpers shared across the app: parsing and formatting server date strings with fixed
 * US-locale patterns, turning the gap between a publish time and now into a localized "time ago"
 * string, dp-to-pixel conversion, byte conversion of drawables and streams, HTML highlighting of
 * one token in a text, and swapping the fragment in the main content frame. getTimeAgoString
 * parses with ToInfoDate, then checks the monthsBetween, daysBetween, hoursBetween and
 * minutesBetween results from the largest unit down. No method keeps state between calls; each
 * date method builds its own SimpleDateFormat.
 */
package com.weldetec.ima.member.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.weldetec.ima.member.android.R;
import com.weldetec.ima.member.android.webapi.types.roleinfodata.RoleInfoRowResponse;
import com.weldetec.ima.member.types.Enums;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class Util {

	/**
	 * Millisecond lengths of a day, hour and minute, used as divisors by the *Between methods.
	 */
	public static final int MILLI_TO_DAYS = 24 * 60 * 60 * 1000;
	public static final int MILLI_TO_HOUR = 60 * 60 * 1000;
	public static final int MILLI_TO_MINUTE = 60 * 1000;
	/**
	 * Token separators for getWord: comma, period and space, each a delimiter on its own.
	 */
	public static final String TEXT_DELIMITERS = ",. ";
	
    public static final String DATE_FORMAT = "yyyyMMdd hh:mm:ss";
    /**
     * Parses the compact 24-hour pattern shown below; any parse failure returns null, so callers
     * must null-check.
     */
    public static Date ToDate (String date) {
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyyMMdd HH:mm:ss", java.util.Locale.US );
        Date d = new Date();
        try {
            d = sdf.parse(date);
        } catch (Exception ex1) {
            return null;
        }
        return d;
    }

    /**
     * Inverse of ToDate with the same pattern; any exception thrown while formatting yields null
     * rather than propagating.
     */
    public static String ToDateString(Date date) {
        String result;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", java.util.Locale.US );
        try {
            result = sdf.format(date);
        } catch (Exception ex1) {
            return null;
        }
        return result;
    }

    /**
     * Parses the dash-separated date form used by the published dates that getTimeAgoString
     * receives; returns null when the string does not match.
     */
    public static Date ToInfoDate (String date) {
        SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss", java.util.Locale.US );
        Date d = new Date();
        try {
            d = sdf.parse(date);
        }
        catch (Exception ex1) {
            return null; }
        return d;
    }
    
    /**
     * Scales by densityDpi relative to the 160 dpi baseline, e.g. at 480 dpi the factor is 3, so
     * 10 dp gives 30 px.
     */
    public static float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }
    
    /**
     * Positive when from is later than to; integer division truncates, so a 47-hour gap gives 1
     * day.
     */
    public static final int daysBetween(Date from, Date to) {
    	return (int)((from.getTime() - to.getTime()) / MILLI_TO_DAYS);
    }
        
    /**
     * Only works for BitmapDrawable; any other Drawable type fails the cast with
     * ClassCastException. PNG is lossless, so the whole bitmap is encoded.
     */
    public static byte[] drawableToByteArray(Drawable d) {
    	Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
    	bitmap.compress(CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
        
    /**
     * Convenience overload that pulls the three date strings out of a role info row.
     */
    public static String getDateDisplay(Context context, RoleInfoRowResponse roleInfo, int displayType){
    	return getDateDisplay(context, roleInfo.getFromDate(), roleInfo.getToDate(), roleInfo.getPublishedDate(), displayType);
    }
    
    /**
     * For the DateInterval type the raw strings are joined as "from - to", or just "from" when
     * toDate is null or empty; every other type shows the relative time since publishedDate.
     */
    public static String getDateDisplay(Context context, String fromDate, String toDate, String publishedDate, int displayType){
    	if(displayType == Enums.DateDisplayTypeEnum.DateInterval.getValue()){
    		StringBuilder builder = new StringBuilder();
    		builder.append(fromDate);
    		if(!TextUtils.isEmpty(toDate)){
    			builder.append(" - ").append(toDate);
    		}
    		return builder.toString();
    	}else{
    		return getTimeAgoString(context, publishedDate);
    	}
    }
    
    /**
     * Returns null when publishedDate does not parse. Units are tried from largest to smallest, so
     * 45 days gives monthsBetween 1 and the singular month string, and 90 minutes gives 0 days, 1
     * hour and the singular hour string.
     */
    public static String getTimeAgoString(Context context, String publishedDate) {
    	Date publishDate = Util.ToInfoDate(publishedDate);
    	if (publishDate == null){
    		return null;
    	}
    	Date now = new Date();
    	int minuteBetween = minutesBetween(now, publishDate);
    	int hourBetween =  hoursBetween(now, publishDate);
    	int daysBetween = daysBetween(now, publishDate);
    	int monthsBetween = monthsBetween(now, publishDate);
		
    	if(monthsBetween > 0){
			return context.getString(
					monthsBetween > 1?R.string.text_datetime_months:R.string.text_datetime_month, 
					monthsBetween);
		} else if(daysBetween > 0){
    		return context.getString(
    				daysBetween > 1?R.string.text_datetime_days:R.string.text_datetime_day, 
    				daysBetween);
		}else if(hourBetween > 0){
			return context.getString(
					hourBetween > 1?R.string.text_datetime_hours:R.string.text_datetime_hour, 
					hourBetween);
		}else if(minuteBetween > 1){
			return context.getString(R.string.text_datetime_minutes, minuteBetween);
		}else if(minuteBetween <= 1){
			return context.getString(R.string.text_datetime_now);
		}
		return publishedDate;
	}
    
    /**
     * Splits text on TEXT_DELIMITERS and walks to the requested token; an index of 0 or below
     * behaves like 1 because the loop body runs once before the decrement.
     */
    private static String getWord(int index, String text){
    	StringTokenizer token = new StringTokenizer(text, Util.TEXT_DELIMITERS);
        String partString;
        // Index 1 returns the first token; an index past the last token throws.
        do {
            partString = token.nextToken();
            if (partString == null)
                return null;
        } while (--index > 0);
        return partString;	
    }
    
    /**
     * The start argument is a 1-based word number, not a character offset. The first occurrence of
     * that word's text is wrapped in a font tag and the whole string is parsed as HTML into a
     * Spanned.
     */
    @SuppressWarnings("deprecation")
	public static Spanned highlightWord(String text, int start, int length){
		String replaceString = getWord(start, text);
		int startIndex = text.indexOf(replaceString);
		int endIndex = startIndex + replaceString.length();
		return Html.fromHtml(text.substring(0, startIndex) 
				+ String.format("<font weightbold>%s</font>", replaceString) 
				+ text.substring(endIndex));
	}
    
	public static int hoursBetween(Date from, Date to) {
		return (int)(from.getTime() - to.getTime()) / MILLI_TO_HOUR;
	}
	
	public static int minutesBetween(Date from, Date to) {
    	return (int)((from.getTime() - to.getTime()) / MILLI_TO_MINUTE);    	
    }
	
	/**
	 * Months are approximated as 30 days: 59 days gives 1 and 60 days gives 2.
	 */
	public static int monthsBetween(Date from, Date to) {
    	return daysBetween(from, to) / 30;    	
    }
	
	/**
	 * Replaces whatever is in R.id.content_frame with the target fragment; when requested, the
	 * transaction is pushed on the back stack under the fragment's tag so Back restores the
	 * previous fragment.
	 */
	public static void navigateFragment(Fragment targetFragment, FragmentActivity activity, boolean isAddToBackStack){
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		if (isAddToBackStack){
			transaction.addToBackStack(targetFragment.getTag());
		}
		transaction.replace(R.id.content_frame, targetFragment).commit();
    }
	
	/**
	 * Copies the stream one byte at a time until read() returns -1. An IOException returns null.
	 * The stream is not closed here, so the caller keeps that duty.
	 */
	public static byte[] toByteArray(InputStream input) {
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int oneByte;
			while ((oneByte = input.read()) > -1) {
			    output.write(oneByte);
			}
			output.flush();
			return output.toByteArray();
		} catch(IOException e) {
			return null;
		}

	}
}
