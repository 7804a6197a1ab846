/*
 * String-to-string configuration map whose typed getters parse the stored text on each call. An
 * absent key gives null from every getter. A present but malformed value makes the numeric getters
 * throw NumberFormatException.
 */
package com.zallazo.sdk;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

//SDK参数
public class SDKParams {
	private Map<String, String> configs;

	public SDKParams() {
		this.configs = new HashMap<String, String>();
	}

	/**
	 * Copies each entry through put, so a null map just leaves the configuration empty.
	 */
	public SDKParams(final Map<String, String> params) {
		this();
		if (params != null) {
			final Iterator<String> keys = params.keySet().iterator();
			while (keys.hasNext()) {
				final String key = keys.next();
				this.put(key, params.get(key));
			}
		}
	}

	public boolean contains(final String key) {
		return this.configs.containsKey(key);
	}

	/**
	 * Any text other than a case-insensitive "true" yields false; for example, "yes" gives false
	 * and never throws.
	 */
	public Boolean getBoolean(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Boolean.parseBoolean(value);
	}

	public Byte getByte(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Byte.parseByte(value);
	}

	public Double getDouble(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Double.parseDouble(value);
	}

	public Float getFloat(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Float.parseFloat(value);
	}

	public Integer getInt(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Integer.parseInt(value);
	}

	public Long getLong(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Long.parseLong(value);
	}

	public Short getShort(final String key) {
		final String value = this.getString(key);
		return value == null ? null : Short.parseShort(value);
	}

	/**
	 * A key stored with a null value also returns null here. It therefore looks absent to the
	 * typed getters even though contains reports true.
	 */
	public String getString(final String key) {
		if (this.configs.containsKey(key)) {
			return this.configs.get(key);
		}
		return null;
	}

	public void put(final String key, final String value) {
		this.configs.put(key, value);
	}

	/**
	 * Writes one key=value line per entry, each ending in a newline. For example, a=1 and b=2
	 * become "a=1\nb=2\n", in HashMap iteration order.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		final Iterator<String> keys = this.configs.keySet().iterator();
		while (keys.hasNext()) {
			final String key = keys.next();
			sb.append(key);
			sb.append('=');
			sb.append(this.configs.get(key));
			sb.append('\n');
		}
		return sb.toString();
	}
}
