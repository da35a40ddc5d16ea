package com.jalvadex.base.model;

/**
 * Another name for SdbRecord.
 */
public class BaseModel extends SdbRecord {
}
