package com.weldetec.ima.member.android.util;

import android.util.Log;

import b6.e_2;
import b6.f_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class GSONUtil {

	/** Serializes an object into a JSON string */

	public static <T> String toJSON(T object, boolean prettyPrinting) {
		try {
			f_2 builder = new f_2();
			if (prettyPrinting) builder = builder.c();
			builder = builder.d("yyyy-MM-dd");
			e_2 gson = builder.b();

			String data = gson.q(object);
			return data;

		} catch (Exception ex) {
			if (ex.getMessage() != null)
				Log.d("toJson", ex.getMessage(), ex);
			return null;
		}
	}

	/**
	 * Parse failures are logged at debug level and return null, so callers must handle null.
	 */
	public static <T> T fromJSON(Type type, String json) {
		try {
			e_2 gson = new e_2();
			T obj = gson.i(json, type);

			return obj;

		} catch (Exception ex) {
			if (ex.getMessage() != null)
				Log.d("toJson", ex.getMessage(), ex);
			return null;
		}
	}

	public static String getJSONString(InputStream in, String separator) {

		try {
			BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
			StringBuilder sb = new StringBuilder();
			String line = null;
			e_2 gson = new e_2();
				// Lines are joined without line breaks, which changes JSON only inside string
				// values. The caller keeps ownership of the stream.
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
