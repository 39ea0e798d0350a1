/*
 * Looks up dictionary entries for a word in a SQLite file copied out of the app's assets on first
 * use. queryByWord gets the database from openDatabase, which either opens the existing copy in
 * the App's database directory or copies dictionary.db there and calls itself again. Each matching
 * row becomes one DictionaryModel, and the database is closed after every lookup.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DictionaryModel;

public class DictionaryDao {

    public static List<DictionaryModel> queryByWord(String word) {
        List<DictionaryModel> lists = new ArrayList<>();
        SQLiteDatabase db = new DictionaryDao().openDatabase(App.getInstance());

        // The word is bound to the placeholder rather than concatenated; an exception while
        // reading is printed and keeps the rows already collected, and no match gives an empty
        // list.
        try (Cursor cursor = db.rawQuery("select * from dictionarydb where word = ?", new String[]{word})) {
            //判断cursor中是否有数据
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    //遍历cursor对象，取出数据并添加到List中
                    DictionaryModel model = new DictionaryModel();
                    model.setWord(cursor.getString(cursor.getColumnIndex("word")));
                    model.setStrokes(cursor.getString(cursor.getColumnIndex("strokes")));
                    model.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
                    model.setRadicals(cursor.getString(cursor.getColumnIndex("radicals")));
                    model.setExplanation(cursor.getString(cursor.getColumnIndex("explanation")));
                    model.setOldword(cursor.getString(cursor.getColumnIndex("oldword")));
                    lists.add(model);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return lists;

    }

    public SQLiteDatabase openDatabase(Context context) {

        // The target directory comes from App.getInstance(), while the context passed in supplies
        // only the asset.
        String dirPath = App.getInstance().getDatabaseDir();
        String dbPath = dirPath+"/dictionary.db";
        Log.d("Q_TAG", "openDatabase: "+dbPath);
        File jhPath = new File(dbPath);

        //判断数据库是否存在
        if (jhPath.exists()) {
            Log.i("Q_TAG", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(jhPath, null);
        } else {
            File pathFile = new File(dirPath);
            // mkdir also returns false when the directory already exists, so its result is only
            // logged and the copy proceeds.
            boolean mkdir = pathFile.mkdir();
            Log.i("Q_TAG", mkdir ?"创建成功":"创建失败");
            try (InputStream is = context.getAssets().open("dictionary.db");
                 FileOutputStream fos = new FileOutputStream(jhPath)) {
                Log.i("test", "" + is);
                byte[] buffer = new byte[1024];

                int count = 0;
                // 开始复制dictionary.db文件
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();// 刷新缓冲区
            } catch (IOException e) {
                e.printStackTrace();
                // A failed copy removes the partial file and gives the caller null instead of a database.
                jhPath.delete();
                return null;
            }

            // After a successful copy the file exists, so this call opens it through the first
            // branch.
            return openDatabase(context);
        }
    }

}
