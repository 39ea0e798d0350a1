package tai.mengzhu.circle.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.FontStrokeDataBean;

/**
 * Stroke data of the characters, from the stroke table of dictionary.db.
 */
public class StrokeDataManager {

    private static StrokeDataManager instance;
    private final Gson gson = new Gson();

    public static StrokeDataManager getInstance() {
        if (instance == null) {
            instance = new StrokeDataManager();
        }
        return instance;
    }

    /**
     * The strokes of word, or null when it has none.
     */
    public FontStrokeDataBean getStrokeData(String word) {
        SQLiteDatabase db = new DictionaryDao().openDatabase(App.getInstance());
        try (Cursor cursor = db.rawQuery("select data from stroke where word = ?", new String[]{word})) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), FontStrokeDataBean.class) : null;
        } finally {
            db.close();
        }
    }
}
