/*
 * Shows goods in a RecyclerView, one item_goods row per Goods with its title and price text.
 * setData swaps the whole list and redraws every row, and each row is bound by position straight
 * from that list.
 */
package com.dralera.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.data.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods list items (layout item_goods): title and price.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.ViewHolder> {
    private List<Goods> goodsList = new ArrayList<>();

    /** Replaces the shown goods. */
    public void setData(List<Goods> goodsList) {
        // The caller's list is kept as it is, not copied, so every later bind and count reads that
        // same list.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row gets its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Goods goods = goodsList.get(position);
        holder.title.setText(goods.title);
        holder.price.setText(goods.price);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView price;

        ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        }
    }
}
