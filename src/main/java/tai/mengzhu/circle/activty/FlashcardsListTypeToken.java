package tai.mengzhu.circle.activty;

import d.b.a.z.a;

import java.util.ArrayList;

import tai.mengzhu.circle.entity.FlashcardsModel;

/**
 * The generic superclass argument ArrayList<FlashcardsModel> is kept in this class's signature, so
 * it can be read back at runtime.
 */
public final class FlashcardsListTypeToken extends a<ArrayList<FlashcardsModel>> {
    FlashcardsListTypeToken() {
    }
}
