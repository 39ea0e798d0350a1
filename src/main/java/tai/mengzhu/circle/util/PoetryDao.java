/*
 * Reads poems from a SQLite file, data.db, that is copied from the assets into the package's
 * databases folder the first time it is needed. Both queries open the database through
 * openDatabase, turn every row into a JIChubModel filled from the same six columns, then close the
 * cursor and the database. queryByDynasty filters on the dynasty column; queryAll returns every
 * row.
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
import tai.mengzhu.circle.entity.JIChubModel;

public class PoetryDao {

    public static List<JIChubModel> queryByDynasty(String dynasty) {
        SQLiteDatabase db = new PoetryDao().openDatabase(App.getInstance());
        // The dynasty is bound through the placeholder; exceptions here are not caught and reach
        // the caller.
        Cursor cursor = db.rawQuery("select * from poetry where dynasty=?", new String[]{dynasty});
        List<JIChubModel> lists = new ArrayList<JIChubModel>();
        //判断cursor中是否有数据
        if (cursor.moveToFirst()) {
            do {
                //遍历cursor对象，取出数据并添加到List中
                JIChubModel model = new JIChubModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setWriter(cursor.getString(cursor.getColumnIndex("writer")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setTranslation(cursor.getString(cursor.getColumnIndex("translation")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                lists.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return lists;
    }

    public static List<JIChubModel> queryAll() {
        SQLiteDatabase db = new PoetryDao().openDatabase(App.getInstance());
        // The query has no placeholders, so the argument array is null.
        Cursor cursor = db.rawQuery("select * from poetry", null);
        List<JIChubModel> lists = new ArrayList<JIChubModel>();
        //判断cursor中是否有数据
        if (cursor.moveToFirst()) {
            do {
                //遍历cursor对象，取出数据并添加到List中
                JIChubModel model = new JIChubModel();
                // The same six columns as queryByDynasty are set in a different order, which has
                // no effect on the result.
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("img")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                model.setWriter(cursor.getString(cursor.getColumnIndex("writer")));
                model.setTranslation(cursor.getString(cursor.getColumnIndex("translation")));
                lists.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return lists;
    }

    public SQLiteDatabase openDatabase(Context context) {

        // The path is built from the package name under /data/data rather than from a Context
        // directory method.
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";

        String dbPath = pathStr + "/data.db";

        File jhPath = new File(dbPath);

        //判断数据库是否存在
        if (jhPath.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(jhPath, null);
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir also returns false when the folder already exists, so its result only goes to
            // the log and the copy proceeds either way.
            boolean mkdir = pathFile.mkdir();
            Log.i("test", mkdir ?"创建成功":"创建失败");
            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(jhPath)) {
                Log.i("test", "" + is);
                byte[] buffer = new byte[1024];

                int count = 0;
                // 开始复制data.db文件
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();// 刷新缓冲区
            } catch (IOException e) {
                e.printStackTrace();
                // If the copy fails, the partial file is removed and the caller receives null.
                jhPath.delete();
                return null;
            }

            // The copied file now exists, so this call returns through the first branch.
            return openDatabase(context);
        }
    }

}
