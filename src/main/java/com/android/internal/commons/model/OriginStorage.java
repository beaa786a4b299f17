/*
 * Record of a folder, a language and two storage strings, with getters only, plus a Type helper
 * and a toString that passes this and its Type to p.
 */
package com.android.internal.commons.model;

import android.text.TextUtils;

import c.c.c.c.a_2;
import c.c.c.p;

import java.lang.reflect.Type;

public class OriginStorage {

	private String folderSupport;
	private String lang;
	private String storageNCVN;
	private String storageOrigin;

	public static Type getType() {
		Type type = new a_2<OriginStorage>() {
		}.getType();

		return type;
	}

	public String getFolderSupport() {
		return folderSupport;
	}

	public String getLang() {
		// TextUtils.isEmpty covers both null and "", and either one gives "en_OT".
		return TextUtils.isEmpty(lang) ? "en_OT" : lang;
	}

	public String getStorageNCVN() {
		return storageNCVN;
	}

	public String getStorageOrigin() {
		return storageOrigin;
	}

	@Override
	public String toString() {
		return new p().a(this, getType()).toString();
	}

}
