/*
 * Stand-in for the obfuscated name of Universal Image Loader's QueueProcessingType; j hands the
 * value on to the real UIL 1.9.5 enum of the same name.
 */
package com.a.a.b.a;

public enum h {
	FIFO, LIFO
}
