/*
 * Keeps ordered, repeat-free name lists in Settings.Global as one comma-joined string. getList
 * splits the stored value into a fresh mutable list, and updateList edits that list and writes it
 * back.
 */
package com.brivavio.mdm;

import android.content.ContentResolver;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists of names (packages, SSIDs) kept in Settings.Global as one comma-joined string, in the
 * order added, without repeats.
 */
public final class MdmSettings {

	private MdmSettings() {

	}

	/**
	 * @return the names stored under key, or an empty list when nothing is stored
	 */
	public static List<String> getList(ContentResolver resolver, String key) {
		String joined = Settings.Global.getString(resolver, key);
		// An absent or empty value gives an empty list. Copying into an ArrayList makes the
		// fixed-size Arrays.asList result editable by updateList.
		return TextUtils.isEmpty(joined) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(",")));
	}

	/**
	 * Drops the removed names, then appends the added ones not listed yet.
	 * 
	 * @return what Settings.Global.putString returned
	 */
	public static boolean updateList(ContentResolver resolver, String key, List<String> added, List<String> removed) {
		List<String> names = getList(resolver, key);
		// Removal runs first, so a name that is both removed and added ends up appended. Example:
		// stored a,b,c, removed [a], added [a,d] gives b,c,a,d.
		names.removeAll(removed);
		for (String name : added) {
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return Settings.Global.putString(resolver, key, TextUtils.join(",", names));
	}
}
