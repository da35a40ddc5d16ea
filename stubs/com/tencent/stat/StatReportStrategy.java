// Stand-in for the Tencent MTA statistics SDK (com.tencent.stat.StatReportStrategy).
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
