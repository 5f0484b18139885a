/*
 * Binds each DataList entry to a RecyclerViewExampleItem row that shows its name, and sends image
 * clicks to MainActivityList.app.klik. The adapter keeps the caller's list by reference, so addAll
 * changes that list, while setFilter swaps in a new copy.
 */
package com.elvitor.glowpaint;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class RecyclerExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private List<DataList> items;
    private Context mContext;
    private Activity activity;
    public RecyclerExampleAdapter(Context mContext, List<DataList> items){
        this.mContext = mContext;
        this.activity=activity;
        this.items = items;
    }

    @Override
    public ViewWrapper<RecyclerViewExampleItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored, so every row gets the same view.
        return new ViewWrapper<RecyclerViewExampleItem>(new RecyclerViewExampleItem(mContext));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){

        // This cast works because onCreateViewHolder always wraps a RecyclerViewExampleItem.
        RecyclerViewExampleItem rvei = (RecyclerViewExampleItem) holder.itemView;
        final DataList item = items.get(position);

        Log.i("tampil",item.getName());
        rvei.bind(item.getName());
        // The listener is set again on each bind, so a recycled view reports the name of the item
        // it now shows.
        rvei.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivityList.app.klik(item.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
            return items.size();
    }
    public String getItem(int position)
    {
        return items.get(position).getName();
    }
    public void addAll(List<String> lst)
    {
        for (String name : lst) {
            DataList dataList = new DataList();
            dataList.setName(name);
            items.add(dataList);
        }
        notifyDataSetChanged();
    }
    public void setFilter(List<DataList> filter) {
        // From here on the adapter no longer shares the list it was built with, so later additions
        // to that list are not shown.
        items = new ArrayList<DataList>();
        items.addAll(filter);
        notifyDataSetChanged();

    }

}
