/*
 * Runs one HTTP request described by a shared HttpRequestParams over HttpURLConnection and fills
 * its HttpStatistics along the way. execute sets the method and calls prepare, then executeRequest
 * repeats three steps per attempt: open creates and configures the connection, possibly through
 * the default proxy; writeBody connects and sends the form or multipart body for POST;
 * readResponse reads and gunzips a 200 reply. A 301 or 302 whose Location differs from the current
 * host sends the loop round again with the new URL, at most three attempts in all. Each attempt's
 * connection is disconnected in finally before the next.
 */
package com.jalvadex.base.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;

import com.jalvadex.base.device.DeviceInfo;
import com.jalvadex.base.io.log.D;
import com.jalvadex.base.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * http执行器
 */
public class HttpExecutor {

    /**
     * Set by HttpRequestParams.attach; every request step reads it, so it must be attached before
     * execute.
     */
    HttpRequestParams request;
    /**
     * Read only by uploadMultipart, which calls onParams when it is non-null.
     */
    HttpListener listener;
    static int BUFFER_SIZE = 8192;

    /**
     * Package-private; instances come from HttpRequestBuilder.build, which attaches the params.
     */
    HttpExecutor() {
    }

    private HttpURLConnection open() throws IOException {
        String proxyHost = Proxy.getDefaultHost();
        URL conUrl = null;
        HttpURLConnection conn = null;

        // The proxy route is taken only for http URLs when Wi-Fi is neither connected nor
        // connecting and a default proxy host exists.
        if (!isNetworkAvailable() && proxyHost != null
                && "http".equalsIgnoreCase(request.url.getProtocol())) {

            // -1 means the proxy has no port set, so 80 is used.
            int proxyPort = Proxy.getDefaultPort();
            if (proxyPort == -1)
                proxyPort = 80;
            // getFile keeps both path and query, and the X-Online-Host header below carries the
            // real host for the proxy.
            String u = "http://" + proxyHost + ":" + proxyPort + "/"
                    + request.url.getFile();
            // Unlike the direct branch, stats keep only the path here, without host or query.
            request.stats.setUrl(request.url.getPath());
            conUrl = new URL(u);
            conn = (HttpURLConnection) conUrl.openConnection();
            conn.setRequestProperty("X-Online-Host", request.url.getHost());
        } else {
            String u = request.url.toString();
            request.stats.setUrl(u);
            conUrl = new URL(u);
            conn = (HttpURLConnection) conUrl.openConnection();
        }
        conn.setRequestProperty("Accept", "*/*");
        conn.setRequestProperty("Accept-Encoding", "gzip");
        conn.setRequestProperty("User-Agent", DeviceInfo.getUserAgent());
        // The boundary string must match the "--*****" delimiters that uploadMultipart writes, or
        // the server cannot split the parts.
        if (request.multipart) {
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=*****");
        } else {
            // body is produced by prepare, so prepare must have run first; for a multipart POST no
            // length is set here.
            if (StringUtils.equals2("POST", request.method)) {
                conn.setRequestProperty("Content-Length",
                        Integer.toString(request.body.length));
            }
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
        }
        // Caller headers are applied after the defaults above, so a caller value for the same key
        // replaces them; entries with empty values are skipped.
        if (request.headers != null) {
            for (Map.Entry<String, String> entry : request.headers.entrySet()) {
                if (StringUtils.isNotEmpty(entry.getValue()))
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        // Only POST gets output enabled and an explicit method; any other method leaves the
        // connection at its GET default.
        if (StringUtils.equals2(request.method, "POST")) {
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
        }

        conn.setDoInput(true);
        // HttpURLConnection reads the value as milliseconds for both timeouts.
        conn.setConnectTimeout(request.timeout);
        conn.setReadTimeout(request.timeout);
        conn.setUseCaches(false);

        return conn;
    }

    /**
     * 检查WIFI是否已连接或正在连接
     */
    private boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) request.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without the service this returns false, which lets open take the proxy route.
        if (cm == null) {
            return false;
        } else {

            NetworkInfo.State state = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                    .getState();
            return (NetworkInfo.State.CONNECTED == state || NetworkInfo.State.CONNECTING == state);
        }

    }

    /**
     * 读取inputstream 的byte[]
     */
    private byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        byte[] data = new byte[8 * 1024];
        int count = -1;
        while ((count = is.read(data)) > 0) {
            bs.write(data, 0, count);
        }
        return bs.toByteArray();
    }

    /**
     * 读取response内容,in disconnect之前调用
     */
    private byte[] readResponse(HttpURLConnection conn)
            throws RedirectException, IOException {
        // getResponseCode blocks until the status line arrives, so this span is recorded as
        // waiting for the server.
        long temp = System.currentTimeMillis();
        int httpCode = conn.getResponseCode();
        request.stats.recordWait(System.currentTimeMillis() - temp);
        byte[] ret = null;
        // Only 301 and 302 count as redirects; every other code except 200 becomes an
        // HttpCodeException carrying that code.
        if (httpCode == 301 || httpCode == 302) {
            // 301:移动了,302:临时移动了
            throw new RedirectException(httpCode);
        } else if (httpCode == 200) {
            InputStream is = null;
            try {
                temp = System.currentTimeMillis();
                is = conn.getInputStream();
                ret = readStream(is);
                // The recorded length is the byte count as received, before any gunzip.
                request.stats.recordReceive(System.currentTimeMillis() - temp,
                        ret.length);
            } finally {
                closeInputStream(is);
            }
        } else {
            throw new HttpCodeException(httpCode);
        }
        // Response headers reach stats only on the 200 path, after the body is read.
        request.stats.setResponseHeaders(conn.getHeaderFields());
        // The match is exact and case-sensitive; if gunzip fails the returned body is null.
        if ("gzip".equals(conn.getHeaderField("Content-Encoding"))) {
            return GzipUtils.gunzip(ret);
        }
        return ret;
    }

    /**
     * 连接,POST时写入请求体
     */
    private void writeBody(HttpURLConnection conn) throws IOException {

        OutputStream out = null;
        try {
            // Captured before connect because URLConnection rejects reading request properties
            // once connected.
            request.stats.setRequestHeaders(conn.getRequestProperties());
            long temp = System.currentTimeMillis();
            conn.connect();
            request.stats.recordConnect(System.currentTimeMillis() - temp);
            if ("POST".equals(request.method)) {
                temp = System.currentTimeMillis();
                int length = 0;
                if (request.multipart) {
                    // uploadMultipart opens and closes the connection's output stream itself, so
                    // out stays null in this branch.
                    length = uploadMultipart(conn, this.request.params);
                } else {
                    out = conn.getOutputStream();
                    out.write(request.body);
                    length = request.body.length;
                }
                request.stats.recordSend(System.currentTimeMillis() - temp,
                        length);
            }
        } finally {
            closeOutputStream(out);
        }
    }

    /**
     * 发起请求,最多尝试3次,仅在重定向时重试
     */
    private HttpResponse executeRequest() throws IOException {
        HttpURLConnection conn = null;
        boolean redirect = false;
        byte[] bRet = null;
        Map<String, List<String>> headers = null;
        // Up to three attempts, and only a followed redirect starts another. Example: attempt one
        // gets a 302 to a new path, url is replaced and the loop repeats; attempt two gets a 200
        // and returns its body. Three redirects in a row end the loop with a null body and null
        // headers.
        for (int i = 0; i < 3; i++) {
            try {
                if (Build.VERSION.SDK_INT < 8) {
                    // This is a process-wide system property, so on API levels below 8 it affects
                    // every connection in the app.
                    System.setProperty("http.keepAlive", "false");
                }
                conn = open();

                writeBody(conn);
                bRet = readResponse(conn);
                // Headers are read here because the finally block disconnects right after.
                headers = conn.getHeaderFields();
                redirect = false;
                break;
            } catch (SSLHandshakeException e) {
                // This catch must come before the IOException one, since SSLHandshakeException is
                // an IOException; callers see only the message "ssl".
                throw new IOException("ssl");

            } catch (RedirectException e) {
                // The Location header is read before finally disconnects; three spellings are
                // tried in turn.
                String forward = conn.getHeaderField("Location");
                if (StringUtils.isEmpty(forward)) {
                    forward = conn.getHeaderField("location");
                }
                if (StringUtils.isEmpty(forward)) {
                    forward = conn.getHeaderField("LOCATION");
                }
                redirect = false;
                // When forward differs from the current host, new URL(base, spec) resolves a
                // relative Location against the current URL; otherwise redirect stays false and
                // the method returns with a null body.
                if (StringUtils.notEquals(forward, request.url.getHost())) {
                    request.url = new URL(request.url, forward);
                    D.iWithTag("http", "准备重定向");
                    redirect = true;
                }
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                // Other exceptions are rewrapped as IOException carrying only their text.
                throw new IOException(e.toString());
            } finally {
                disconnectQuietly(conn);
            }
            if (!redirect)
                return new HttpResponse(true, bRet, headers);
        }
        return new HttpResponse(true, bRet, headers);

    }

    static void closeOutputStream(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
    }

    static void closeInputStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
    }

    static void disconnectQuietly(HttpURLConnection conn) {
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
            }
        }
    }

    public HttpResponse execute(String method) throws IOException {
        try {
            // The method must be set before prepare, which builds a body or flags multipart only
            // for POST.
            request.method = method;
            request.prepare();
            request.stats.setMethod(method);
            request.stats.setRequestParams(this.request.params);
            request.stats.setDate(new Date());
            return executeRequest();
        } catch (IOException e) {
            // Failures are stored on stats before they propagate, and any non-IO exception leaves
            // as an IOException carrying only its message.
            request.stats.setError(D.getExceptionString(e));
            throw e;
        } catch (Exception e) {
            request.stats.setError(D.getExceptionString(e));
            throw new IOException(e.getMessage());
        }

    }

    /**
     * 拼装文件上传的POST,返回写入的字节数
     */
    public int uploadMultipart(HttpURLConnection connection,
            Map<String, Object> params) throws IOException {
        DataOutputStream dos = null;
        FileInputStream file = null;
        try {
            dos = new DataOutputStream(connection.getOutputStream());
            // The listener gets the live params map before any part is written, so changes it
            // makes are what gets sent.
            if (listener != null) {
                listener.onParams(params);
            }
            for (Map.Entry<String, Object> e : params.entrySet()) {
                String name = e.getKey();
                String value = e.getValue() == null ? null : e.getValue()
                        .toString();
                // Each part is a delimiter line, Content-Disposition, for files a Content-Type, a
                // blank line, the content, then CRLF; the closing delimiter ends with "--".
                dos.writeBytes("--*****\r\n");
                // 是文件
                if (e.getValue() instanceof File) {
                    File f = (File) e.getValue();
                    // writeBytes emits only the low byte of each char, so names and file names
                    // pass through that way, while plain values below are encoded with
                    // request.encoding.
                    dos.writeBytes("Content-Disposition: form-data; name=\""
                            + name + "\";filename=\"" + f.getName() + "\"\r\n");
                    dos.writeBytes("Content-Type: " + MimeUtils.getMimeType(f)
                            + "\r\n");
                    dos.writeBytes("\r\n");
                    try {
                        file = new FileInputStream(f);
                        // The whole file is read into memory before being written.
                        dos.write(readToBytes(file));
                    } finally {
                        closeAll(file);
                    }
                } else {
                    dos.writeBytes("Content-Disposition: form-data; name=\""
                            + name + "\"\r\n");
                    dos.writeBytes("\r\n");
                    // A null value still produces a part, with empty content.
                    if (value != null)
                        dos.write(value.getBytes(request.encoding));
                }

                dos.writeBytes("\r\n");
            }
            dos.writeBytes("--*****--\r\n");
            dos.flush();
            // size counts every byte written through dos, and writeBody records it as the sent
            // length.
            return dos.size();
        } finally {
            // Closing dos also closes the connection's output stream.
            closeAll(dos);
        }
    }

    public void copyStream(InputStream in, OutputStream out)
            throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int amount;
        // Copies until end of stream, BUFFER_SIZE bytes at a time.
        while ((amount = in.read(buffer)) != -1) {
            out.write(buffer, 0, amount);
        }
    }

    public void closeAll(Closeable... closeables) {
        for (Closeable cb : closeables) {
            if (cb != null) {
                try {
                    // Close errors are swallowed so one failing stream does not stop the rest.
                    cb.close();
                } catch (Exception e) {

                }
            }
        }
    }

    public byte[] readToBytes(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        copyStream(is, bos);
        return bos.toByteArray();
    }

}
