/*
 * Byte multipliers for storage units as powers of two; GB's 1 << 30 is the largest such value that
 * still fits in an int.
 */
package com.jalvadex.base.util;

/**
 * 容量单位大小
 */
public enum StorageUnit {
    /**
     * Byte
     */
    BYTE(1),

    /**
     * KB
     */
    KB(1 << 10),

    /**
     * MB
     */
    MB(1 << 20),

    /**
     * GB
     */
    GB(1 << 30);

    private int size;

    private StorageUnit(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
