/*
 * Shows a scrolling list of the picture file names in the assets "img" folder, with AdMob native
 * express ads mixed between the rows and a banner ad loaded below. onCreate stores the instance in
 * the static app field and then builds the list. A click on a row comes back through app.klik,
 * which opens Paint_Activity with the chosen name.
 */
package com.elvitor.glowpaint;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.clockbyte.admobadapter.expressads.AdmobExpressRecyclerAdapterWrapper;
import com.clockbyte.admobadapter.expressads.NativeExpressAdViewHolder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MainActivityList extends Activity {
    private static String TAG = MainActivity.class.getSimpleName();
    RecyclerExampleAdapter adapter;
    /**
     * Set first thing in onCreate, before any row exists, because RecyclerExampleAdapter reaches
     * klik only through this field.
     */
    public static  MainActivityList app;
    Context context = this;
    private ListView mainList;
    private AdView mAdView;
    private RecyclerView recyclerView;
    AdmobExpressRecyclerAdapterWrapper adapterWrapper;
    /**
     * The adapter holds this same list object, so rows appear once initRecyclerViewItems fills it
     * and calls notifyDataSetChanged.
     */
    private List<DataList> dataList = new ArrayList<DataList>();
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         app=this;
        setContentView(R.layout.activity_main_list);
        recyclerView =  findViewById(R.id.recycler_view);
        initRecyclerViewItems();
        mAdView=findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        // Only logs each asset name, since initRecyclerViewItems has already built the list from
        // the same folder. An IOException just prints its stack trace.
        try {
            String fields[] = getAssets().list("img");
            for(int n = 0; n < fields.length; n++) {
                Log.i("jupuk","gambar"+fields[n]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    private void initRecyclerViewItems(){
        recyclerView =  findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerExampleAdapter( this,dataList);
        //Here we decide what we are going to use. in this way we are just creating a special list, and then wrapping it in adapter wrapper.



        String[] testDevicesIds = new String[]{getString(R.string.testDeviceID),AdRequest.DEVICE_ID_EMULATOR};
        // The wrapper takes the real adapter and inserts ad rows among its items. Ads served to
        // the listed test devices and to the emulator are test ads.
        adapterWrapper = new AdmobExpressRecyclerAdapterWrapper(this,getString(R.string.unit_admob_native), testDevicesIds) {
            @Override
            protected ViewGroup wrapAdView(NativeExpressAdViewHolder adViewHolder,ViewGroup parent, int viewType) {

                NativeExpressAdView adView = adViewHolder.getAdView();
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Each ad row is a RelativeLayout holding a red placeholder text and the ad view.
                // The ad view is added second, so it is drawn over the text once it has content.
                RelativeLayout cardView = new RelativeLayout(MainActivityList.this);
                cardView.setLayoutParams(lp);
                TextView textView=new TextView(MainActivityList.this);
                textView.setLayoutParams(lp);
                textView.setText("Ad is loading...");
                textView.setTextColor(Color.RED);
                cardView.addView(textView);
                cardView.addView(adView);
                return cardView;
            }
        };
        //4) Setting the mailn adapter to admob wrapper.
        adapterWrapper.setAdapter(adapter);
        //5) These mehods will help to manage everything. I think they are self-explaining.
        adapterWrapper.setLimitOfAds(10);
        // Ad placement settings: at most 10 ads, two data rows between ads, and the first ad at
        // index 1.
        adapterWrapper.setNoOfDataBetweenAds(2);
        adapterWrapper.setFirstAdIndex(1);
        //And finally setting  Admob wrapper to recyclerview!
        recyclerView.setAdapter(adapterWrapper);

        // Each file name in assets/img becomes one DataList row. An empty folder gives an empty
        // list without any error.
        try {
            String fields[] = getAssets().list("img");
            for(int n = 0; n < fields.length; n++) {
                String sItem = fields[n];
                DataList datalist = new DataList();
                datalist.setName(sItem);
                dataList.add(datalist);
                Log.i("jupuk","gambar"+fields[n]);
            }
            adapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Called from a row's image click with that row's name. The name is passed to Paint_Activity
     * under the "gambar" key, and showiklan is then called on the static MainActivity.app.
     */
    public void klik(String name){
        Bundle b = new Bundle();
        b.putString("gambar",name);
        Intent intblackglow = new Intent(getApplicationContext(), Paint_Activity.class);
        intblackglow.putExtras(b);
        startActivity(intblackglow);
        MainActivity.app.showiklan();
    }

}
