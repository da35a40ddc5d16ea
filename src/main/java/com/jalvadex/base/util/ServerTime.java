/*
 * Keeps one process-wide offset between a server clock and the device clock, so the current server
 * time can be estimated from the local clock after a sync.
 */
package com.jalvadex.base.util;

import com.jalvadex.base.io.log.D;

import java.util.Date;

public class ServerTime {

    private static ServerTime instance = new ServerTime();

    private ServerTime() {
    }

    public static ServerTime getInstance() {
        return instance;
    }

    long offset;

    public void syncTime(long serverDate) {
        if (serverDate != 0) {
            Date systemDate = new Date();
            Date server = new Date(serverDate);
            // Example: a server 1000 ms ahead of the device gives an offset of 1000. A zero
            // serverDate is ignored and the previous offset, initially 0, stays.
            offset = server.getTime() - systemDate.getTime();

            D.i("系统：", DateUtils.formatDateTime(systemDate),
                    "服务器：", DateUtils.formatDateTime(server),
                    "    ", serverDate);
        }
    }

    public Date getServerTime() {
        Date d = new Date();
        d.setTime(d.getTime() + offset);
        return d;
    }

}
