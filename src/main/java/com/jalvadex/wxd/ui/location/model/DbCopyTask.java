/*
 * Copies the bundled region database from assets into the app's database directory when it is not
 * already there. copyDbIfAbsent resolves the target file and, if it is missing, runs run() on a
 * new thread. run() writes to a .tmp file and then renames it, so a partly written copy never sits
 * under the real name. Callers return at once and are not told when the copy ends.
 */
package com.jalvadex.wxd.ui.location.model;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拷贝数据库
 */
public class DbCopyTask implements Runnable{

    File file = null;

    Context context;

    public DbCopyTask(Context context){
        this.context = context;
    }

    public void copyDbIfAbsent(){
        // run() relies on this field, so the task must be started through copyDbIfAbsent rather
        // than run directly.
        file = context.getDatabasePath("region_2.db");
        if(file.exists()) return;
        new Thread(this).start();
    }


    @Override
    public void run() {
        try {
            File tmp = new File(file.getPath() + ".tmp");
            copyStream(context.getAssets().open("region_2.db"),tmp);
            // The rename result is not checked; if it fails, the real file stays absent and the
            // next copyDbIfAbsent copies again.
            tmp.renameTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.d("msg", "db init()");
    }


    public static void copyStream(InputStream inputStream, File targetFile) {
        FileOutputStream fs = null;
        try {
            // Removes any old target and creates the parent directories, so writing starts from an
            // empty file.
            if (targetFile.exists())
                targetFile.delete();
            targetFile.getParentFile().mkdirs();
            targetFile.createNewFile();
            fs = new FileOutputStream(targetFile);
            int byteread;
            byte[] buffer = new byte[1024];
            // Copies 1 KB at a time until read returns 0 or -1.
            while ((byteread = inputStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        finally {
            // Closes the input as well, so the caller gives up the stream it passed in.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {

                }
            }
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {

                }
            }
        }
    }

}
