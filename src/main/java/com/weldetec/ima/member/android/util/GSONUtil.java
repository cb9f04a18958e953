/*
 * Wraps Gson for turning objects into JSON and back, and reads a whole stream into a string. Each
 * method logs a failure and returns null instead of throwing.
 */
package com.weldetec.ima.member.android.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class GSONUtil {

	/** Serializes an object into a JSON string */

	public static <T> String toJSON(T object, boolean prettyPrinting) {
		try {
			GsonBuilder builder = new GsonBuilder();
			if (prettyPrinting) builder = builder.setPrettyPrinting();
			// Dates are written as year-month-day only, so any time of day is dropped. fromJSON
			// below uses default Gson settings.
			builder = builder.setDateFormat("yyyy-MM-dd");
			Gson gson = builder.create();

			return gson.toJson(object);

		} catch (Exception ex) {
			if (ex.getMessage() != null)
				Log.d("toJson", ex.getMessage(), ex);
			return null;
		}
	}

	public static <T> T fromJSON(Type type, String json) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(json, type);

		} catch (Exception ex) {
			if (ex.getMessage() != null)
				Log.d("toJson", ex.getMessage(), ex);
			return null;
		}
	}

	public static String getJSONString(InputStream in, String charsetName) {

		try {
			// The reader uses the platform default charset. readLine strips line breaks, so lines
			// are joined with no separator, which is harmless for JSON whitespace.
			BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
			StringBuilder sb = new StringBuilder();
			String line = null;
				while ((line = rdr.readLine()) != null) {
					sb.append(line);
				}
			return sb.toString();

		} catch (Exception ex) {
			if (ex.getMessage() != null)
				Log.d("toJson", ex.getMessage(), ex);
			return null;
		}

	}
}
