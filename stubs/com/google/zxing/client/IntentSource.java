// Stand-in for the ZXing Android client's IntentSource: where the scan request came from.
package com.google.zxing.client;

public enum IntentSource {
    NONE
}
