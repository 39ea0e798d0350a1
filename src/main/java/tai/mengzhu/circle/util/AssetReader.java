/*
 * Reads a whole asset file into one string, decoding its bytes as UTF-8.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;

public class AssetReader {
    private static final String TAG = "b";
    
    static public String readAsset(Context context, String file){
        String text = "";
       
        // on any failure an empty string is returned
        try {
            InputStream is = context.getResources().getAssets().open(file);
            // The buffer is sized by available() and filled by a single read(), whose byte count
            // is what the debug line logs.
            byte[] buffer = new byte[is.available()];
            log("getText(): read " + is.read(buffer));
            is.close();
            text = new String(buffer, kotlin.text.Charsets.UTF_8);

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return text;
    }

    private static void log(String s) {
        Log.d(TAG, s);
    }
}
