/*
 * Reads the bundled articles and poems. Each call opens the database through PoetryDao with App's
 * instance, so App must already be created. It then reads every row of one table in id order into
 * model objects and closes the database before returning. Each call opens its own connection and
 * returns a new list, so a caller can keep or change its list without affecting other callers.
 */
package learn.read.hone.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import learn.read.hone.entity.DataModel;
import learn.read.hone.entity.GushiModel;
import tai.mengzhu.circle.App;
import tai.mengzhu.circle.util.PoetryDao;

/**
 * The articles and poems bundled in assets/data.db.
 */
public class ArticleRepository {

    public static List<DataModel> getArticles() {
        List<DataModel> articles = new ArrayList<>();
        SQLiteDatabase db = new PoetryDao().openDatabase(App.getInstance());
        // Try-with-resources closes the cursor before the database is closed. Column 0 is the
        // title and column 1 the content, matching the select order.
        try (Cursor cursor = db.rawQuery("select title, content from article order by id", null)) {
            while (cursor.moveToNext()) {
                articles.add(new DataModel(cursor.getString(0), cursor.getString(1)));
            }
        }
        db.close();
        return articles;
    }

    /**
     * Poems in the order TypeActivity slices them: 叙事, 送别, then 抒情 and 边塞.
     */
    public static List<GushiModel> getAll() {
        List<GushiModel> poems = new ArrayList<>();
        SQLiteDatabase db = new PoetryDao().openDatabase(App.getInstance());
        // The getString indexes follow the select's column order (title, type, chaodai, zuozhe,
        // content, zhushi), so a change to the query needs the indexes changed with it.
        try (Cursor cursor = db.rawQuery("select title, type, chaodai, zuozhe, content, zhushi from gushi order by id", null)) {
            while (cursor.moveToNext()) {
                poems.add(new GushiModel().setTitle(cursor.getString(0)).setType(cursor.getString(1))
                        .setChaodai(cursor.getString(2)).setZuozhe(cursor.getString(3))
                        .setContent(cursor.getString(4)).setZhushi(cursor.getString(5)));
            }
        }
        db.close();
        return poems;
    }
}
