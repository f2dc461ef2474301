/*
 * Searches goods by keyword. A click trims the typed text and refuses an empty result with a
 * toast. Otherwise it URL-encodes the keyword into a goods query sorted by average and sends it
 * through ApiClient.get. On success the parsed Goods list goes to the adapter's setData, and on
 * failure a load-error toast shows. The RecyclerView and its single adapter are set up once in
 * onCreate and receive every result.
 */
package com.dralera.shoppingguide.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.adapter.GoodsAdapter;
import com.dralera.shoppingguide.data.ApiClient;
import com.dralera.shoppingguide.data.Goods;

import org.json.JSONObject;

/**
 * 商品搜索: the server's goods for a keyword. An empty keyword is refused and nothing is asked.
 */
public class GoodsSearchActivity extends Activity implements View.OnClickListener {
    private EditText keywordEdit;
    private GoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = (EditText) findViewById(R.id.edit_search_keyword);
        RecyclerView resultList = (RecyclerView) findViewById(R.id.recycler_search_result);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAdapter();
        resultList.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // trim() makes a keyword made only of spaces count as empty.
        String keyword = keywordEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            Toast.makeText(this, R.string.search_empty_keyword, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode escapes reserved characters, so a keyword "a&b" is sent as "a%26b" and cannot
        // add a query parameter of its own.
        ApiClient.get("goods?sort=average&keyword=" + Uri.encode(keyword), new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                adapter.setData(Goods.listFrom(json));
            }

            @Override
            public void onFailure(String message) {
                // GoodsSearchActivity.this is needed because inside the anonymous callback "this"
                // is the callback, not a Context.
                Toast.makeText(GoodsSearchActivity.this, R.string.load_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
