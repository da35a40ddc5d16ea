/*
 * Stand-in for ActiveAndroid's ReflectionUtils: type checks for model fields.
 */
package com.activeandroid.util;

import com.activeandroid.Model;

public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	public static boolean isModel(Class<?> type) {
		// Only Model itself is left out; ActiveAndroid leaves out every abstract class.
		return isSubclassOf(type, Model.class) && !type.equals(Model.class);
	}

	public static boolean isSubclassOf(Class<?> type, Class<?> superClass) {
		for (Class<?> c = type; c != null; c = c.getSuperclass()) {
			if (c.equals(superClass)) {
				return true;
			}
		}
		return false;
	}
}
