/*
 * Finds by reflection each public allow… or disallow… method that takes a boolean first. It looks
 * up the matching is…Allowed or is…Disallowed getter and checks the default value. It then sets
 * the flag to the non-default value and checks that the getter changed.
 */
package com.brivavio.mdm;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

/**
 * Walks a manager's lock flags: each allow… lock starts allowed and each disallow… lock starts off,
 * and each one flips alone.
 */
public final class LockFlags {

	private LockFlags() {
	}

	public static void walk(Object manager) throws Exception {
		for (Method set : manager.getClass().getMethods()) {
			String name = set.getName();
			boolean disallow = name.startsWith("disallow");
			if ((disallow || name.startsWith("allow")) && set.getParameterTypes()[0] == boolean.class) {
				Method get = manager.getClass().getMethod(
						"is" + name.substring(disallow ? 8 : 5) + (disallow ? "Disallowed" : "Allowed"));
				assertEquals(name, !disallow, get.invoke(manager));
				set.invoke(manager, disallow);
				assertEquals(name, disallow, get.invoke(manager));
			}
		}
	}
}
