/*
 * Persists Serializable objects as files under the directory returned by
 * StorageUtil.getDir("SDB"), creating that directory on save and delete. saveObject writes a
 * sibling "<name>.tmp" file first and renames it over the target, so a failure while writing
 * leaves any previous file untouched; passing null instead removes the file. loadObject reads the
 * object back and returns null when the file is absent or unreadable, deleting it when its class
 * no longer matches. Errors are logged and swallowed, so callers never see an exception from these
 * methods.
 */
package com.jalvadex.base.io.storage;

import com.jalvadex.base.crash.ExceptionUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectFileStore {
    public static void deleteObject(String vFileName) {
        try {
            File sdDir = null;
            boolean isExist = false;

            File file = null;
            sdDir = StorageUtil.getDir("SDB");
            isExist = sdDir.exists();
            if (!isExist)
                sdDir.mkdirs();
            file = new File(sdDir, vFileName);
            //判断文件是否存在，存在则删除
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            System.out.println("Exception during serialization:" + e);
        }
    }

    public static void saveObject(String vFileName, Serializable vData) {
        File file = null;
        File tmp = null;
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File sdDir = null;
            boolean isExist = false;
            sdDir = StorageUtil.getDir("SDB");
            isExist = sdDir.exists();
            if (!isExist)
                sdDir.mkdirs();
            file = new File(sdDir, vFileName);
            //判断文件是否存在，存在则删除
            if (vData == null && file.exists()) {
                file.delete();
            }
            if (vData != null) {
                Object object = vData;

                // Serialize into the temporary file first; the target is only deleted after this
                // stream has been flushed and closed without error.
                tmp = new File(sdDir, vFileName + ".tmp");
                fos = new FileOutputStream(tmp);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(object);
                oos.flush();
                oos.close();
                if (file.exists()) {
                    file.delete();
                }
                // renameTo reports failure by returning false rather than throwing, so it is
                // turned into an exception to reach the cleanup in the catch block.
                if (!tmp.renameTo(file)) {
                    throw new IOException("rename failed: " + tmp);
                }
            }
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            System.out.println("Exception during serialization:" + e);
            // Remove the partly written temporary file so no stale .tmp is left beside the target.
            if (tmp != null && tmp.exists()) {
                tmp.delete();
            }
        } finally {
            try {
                if (oos != null)
                    oos.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
            }
        }
    }

    public static <T extends Serializable> T loadObject(String vFileName) {
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        File file = null;
        File sdDir = null;
        sdDir = StorageUtil.getDir("SDB");
        file = new File(sdDir, vFileName);
        T vData = null;
        try {
            if (file.exists()) {
                fis = new FileInputStream(file);
                ois = new ObjectInputStream(fis);
                Object object = ois.readObject();
                // The cast is unchecked; because of erasure, a stored object of the wrong type
                // only fails where the caller uses the result.
                vData = (T) object;
            }
        } catch (InvalidClassException ice) {
            // 类结构已变化，删除无法读取的文件
            file.delete();
        } catch (Exception e) {
            // Other failures, such as a truncated file or a class that cannot be found, are logged
            // and the file is kept; the method then returns null.
            ExceptionUtil.logException(e);
        } finally {
            try {
                if (ois != null)
                    ois.close();
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                ExceptionUtil.logException(e);
            }
        }
        return vData;
    }
}
