/*
 * Loads a JSON file from the APK assets by reading it fully into memory and decoding it as UTF-8.
 */
package com.torsatro.qcfx.common.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    /**
     * 读取assets中的JSON文件；文件读不到或解析失败都抛出JSONException
     */
    public static JSONObject readAssetAsJson(Context context, String fileName) throws JSONException {
        try (InputStream input = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while ((len = input.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException e) {
            throw new JSONException("cannot read assets/" + fileName + ": " + e.getMessage());
        }
    }
}
