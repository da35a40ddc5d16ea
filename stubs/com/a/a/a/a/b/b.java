/*
 * Stand-in for the obfuscated name of Universal Image Loader's HashCodeFileNameGenerator: the real
 * UIL 1.9.5 generator.
 */
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
