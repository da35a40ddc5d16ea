package com.jalvadex.base.device;

/**
 * Another name for DeviceId.
 */
public class DeviceIdUtil extends DeviceId {
}
