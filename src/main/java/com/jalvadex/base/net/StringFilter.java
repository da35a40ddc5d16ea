/*
 * Single-method predicate that decides, for each name string, whether it passes.
 */
package com.jalvadex.base.net;

public interface StringFilter {

	public boolean accept(String name);
}
