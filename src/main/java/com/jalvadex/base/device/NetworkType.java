/*
 * Connection categories returned by getNetworkType; DISABLE means no connected network.
 */
package com.jalvadex.base.device;

public enum NetworkType {
	NET_WIFI, NET_4G, NET_3G, NET_2G, NET_NEW_UNKNOW, DISABLE,
}
