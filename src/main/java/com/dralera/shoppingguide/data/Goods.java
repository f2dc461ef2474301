package com.dralera.shoppingguide.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One goods item of a server answer, as the lists show it: title and price.
 */
public class Goods {
    public final String title;
    public final String price;

    private Goods(JSONObject json) {
        // A missing key gives "", so title and price are never null.
        title = json.optString("title");
        price = json.optString("price");
    }

    /** The goods of an answer's "goods" array, in the server's order; empty when it has none. */
    public static List<Goods> listFrom(JSONObject json) {
        List<Goods> list = new ArrayList<>();
        JSONArray array = json.optJSONArray("goods");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new Goods(array.optJSONObject(i)));
            }
        }
        return list;
    }
}
