// Stand-in for the Tencent MTA statistics SDK (com.tencent.stat.StatConfig): keeps the settings
// the app makes; nothing is reported.
package com.tencent.stat;

public class StatConfig {

    private static boolean debugEnable;
    private static boolean autoExceptionCaught;
    private static StatReportStrategy statSendStrategy = StatReportStrategy.APP_LAUNCH;
    private static String installChannel;

    public static void setDebugEnable(boolean enable) {
        debugEnable = enable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        autoExceptionCaught = caught;
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
        statSendStrategy = strategy;
    }

    public static void setInstallChannel(String channel) {
        installChannel = channel;
    }
}
