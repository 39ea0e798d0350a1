/*
 * Captures the generic type ArrayList<FlashcardsModel> so Gson can deserialize a JSON array into
 * that list type.
 */
package tai.mengzhu.circle.activty;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tai.mengzhu.circle.entity.FlashcardsModel;

public final class FlashcardsListTypeToken extends TypeToken<ArrayList<FlashcardsModel>> {
    FlashcardsListTypeToken() {
    }
}
