/*
 * Collects one request's details and phase timings as HttpExecutor reports them: execute sets
 * method, params and date, open sets the URL, writeBody records request headers and connect and
 * send times, readResponse records wait, receive and response headers, and execute stores the
 * error on failure. buildReport renders all of it as a sectioned text report, toString gives a
 * one-line speed summary, and getTotalTime sums the four timed phases. HttpRequestParams.prepare
 * creates an instance when none was supplied.
 */
package com.jalvadex.base.http;

import com.jalvadex.base.io.log.D;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 记录请求的详细内容和各个阶段的耗时
 */
public class HttpStatistics {
    private long receiveTime;
    /**
     * recordReceive stores the received byte count here, and toString adds it to length.
     */
    private int statusCode;
    private long connectTime;
    private String url;
    private String method;
    /**
     * Bytes sent, as recorded by recordSend.
     */
    private int length;
    private Map<String, Object> requestParams;
    private Map<String, List<String>> requestHeaders;
    private Map<String, List<String>> responseHeaders;
    private String response;
    private long sendTime;
    private long waitTime;
    private String error;
    private String name;
    private Date date;

    /**
     * 放入连接
     *
     * @param time 耗时
     */
    public void recordConnect(long time) {
        this.setConnectTime(time);
    }

    /**
     * 放入传输
     *
     * @param time 耗时
     */
    public void recordSend(long time, int length) {
        this.setSendTime(time);
        this.setLength(length);
    }

    /**
     * 放入等待
     *
     * @param time 耗时
     */
    public void recordWait(long time) {
        this.setWaitTime(time);
    }

    /**
     * 放入接收
     *
     * @param time 耗时
     */
    public void recordReceive(long time, int length) {
        // Called by readResponse with the size of the 200 body before gunzip.
        this.setReceiveTime(time);
        this.setStatusCode(length);
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 异常信息
     *
     * @param error 异常
     */
    public void setError(String error) {
        this.error = error;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * requestParams must be non-null here. String values are URL-decoded as GBK for display, or
     * kept raw if that charset is unsupported or the value cannot be decoded.
     */
    public String buildReport() {
        StringBuilder sb = new StringBuilder();
        sb.append(">>>>>>>>>>" + method + "请求<<<<<<<<<<\n");
        sb.append(url).append("\n");
        sb.append("==========参数==========\n");
        for (Map.Entry<String, Object> e : requestParams.entrySet()) {
            Object vv = e.getValue();
            String v = null;
            // A null value prints as "null"; non-String values use toString without decoding.
            if (vv != null) {
                v = vv.toString();
                if (vv instanceof String) {
                    try {
                        v = URLDecoder.decode((String) e.getValue(), "gbk");
                    } catch (UnsupportedEncodingException e1) {

                    } catch (IllegalArgumentException e1) {

                    }
                }
            }
            sb.append(e.getKey() + "=" + v).append("\n");
        }
        if (requestHeaders != null) {
            sb.append("==========头部==========\n");
            for (Map.Entry<String, List<String>> e : requestHeaders.entrySet()) {
                sb.append(e.getKey()).append(":");
                List<String> l = e.getValue();
                if (l.size() > 1) {
                    sb.append("\n");
                    for (int i = 0; i < l.size(); i++) {
                        sb.append("[").append(i).append("]").append(l.get(i)).append("\n");
                    }
                } else
                    sb.append(l.get(0)).append("\n");

            }
        }
        if (response != null) {
            sb.append("==========结果==========\n");
            sb.append(response).append("\n");
        }
        if (responseHeaders != null) {
            sb.append("==========结果头部==========\n");
            for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
                // HttpURLConnection lists the status line under a null key, so that entry prints
                // its value with no key.
                if (e.getKey() != null)
                    sb.append(e.getKey()).append(":");
                List<String> l = e.getValue();
                if (l.size() > 1) {
                    sb.append("\n");
                    for (int i = 0; i < l.size(); i++) {
                        sb.append("[").append(i).append("]").append(l.get(i)).append("\n");
                    }
                } else
                    sb.append(l.get(0)).append("\n");
            }

        }
        if (error != null) {
            sb.append("==========出现异常==========\n");
            sb.append(error).append("\n");
        }
        sb.append("==========耗时统计==========\n");
        sb.append("connecting:").append(connectTime).append("ms\n");
        sb.append("sending:").append(sendTime).append("ms\n");
        sb.append("waiting:").append(waitTime).append("ms\n");
        sb.append("receiving:").append(receiveTime).append("ms\n");
        // The total includes connect time, unlike the time in toString.
        sb.append("总耗时:").append(getTotalTime()).append("ms\n");
        return sb.toString();
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setRequestHeaders(Map<String, List<String>> requestHeaders) {
        this.requestHeaders = requestHeaders;
    }

    public long getTotalTime() {
        return sendTime + waitTime + receiveTime + connectTime;
    }

    public void setConnectTime(long connectTime) {
        this.connectTime = connectTime;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
        // Builds the same block as buildReport's response header section and passes it to D.i each
        // time headers are stored.
        if (responseHeaders != null) {

            StringBuilder sb = new StringBuilder();
            sb.append("==========结果头部==========\n");
            for (Map.Entry<String, List<String>> e : responseHeaders.entrySet()) {
                if (e.getKey() != null)
                    sb.append(e.getKey()).append(":");
                List<String> l = e.getValue();
                if (l.size() > 1) {
                    sb.append("\n");
                    for (int i = 0; i < l.size(); i++) {
                        sb.append("[").append(i).append("]").append(l.get(i)).append("\n");
                    }
                } else
                    sb.append(l.get(0)).append("\n");
            }
            D.i(sb.toString());
        }
    }

    public void setRequestParams(Map<String, Object> requestParams) {
        this.requestParams = requestParams;
    }

    public void setWaitTime(long waitTime) {
        this.waitTime = waitTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    @Override
    public String toString() {
        // Connect time is excluded here. Example: sendTime 10, waitTime 40 and receiveTime 50,
        // with 200 bytes sent plus 1000 received, give length 1200, time 100 and speed 12, in
        // bytes per millisecond.
        long time = sendTime + waitTime + receiveTime;
        int length = this.length + statusCode;
        DecimalFormat format = new DecimalFormat("0.##");
        return "url:" + url + ",connect:" + connectTime + ",speed:" + format.format(((double) length / time))
                + ",length:" + length + ",time:" + time;
    }
}
