// Stand-in for the list-ads adapter library (not rebuilt): shows the wrapped adapter's items with
// an ad slot just before data item firstAdIndex + k * noOfDataBetweenAds, for k below limitOfAds,
// where that item exists. Each slot is the view that wrapAdView makes around a requested ad view.
package com.clockbyte.admobadapter.expressads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Interleaves ad slots into the wrapped adapter's list: a position is an ad where adsUpTo steps
 * up, so with firstAdIndex 2 and noOfDataBetweenAds 3, slots sit at positions 2, 6 and 10 while
 * limitOfAds and the data allow. Other positions map to data item position minus the slots so far.
 * setAdapter must come first, and only onChanged is relayed.
 */
public abstract class AdmobExpressRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_AD = -1;
    private final Context context;
    private final String adUnitId;
    private final String[] testDeviceIds;
    private RecyclerView.Adapter adapter;
    private int limitOfAds, noOfDataBetweenAds, firstAdIndex;

    public AdmobExpressRecyclerAdapterWrapper(Context context, String adUnitId, String[] testDeviceIds) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.testDeviceIds = testDeviceIds;
    }

    protected abstract ViewGroup wrapAdView(NativeExpressAdViewHolder adViewHolder, ViewGroup parent, int viewType);

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setLimitOfAds(int limitOfAds) {
        this.limitOfAds = limitOfAds;
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        this.noOfDataBetweenAds = noOfDataBetweenAds;
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    private int adCount() {
        int count = 0;
        while (count < limitOfAds && firstAdIndex + count * noOfDataBetweenAds < adapter.getItemCount())
            count++;
        return count;
    }

    /** Slots up to and including position. */
    private int adsUpTo(int position) {
        if (position < firstAdIndex) return 0;
        return Math.min(adCount(), (position - firstAdIndex) / (noOfDataBetweenAds + 1) + 1);
    }

    private boolean isAd(int position) {
        return adsUpTo(position) > adsUpTo(position - 1);
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + adCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? VIEW_TYPE_AD : adapter.getItemViewType(position - adsUpTo(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_AD) return adapter.onCreateViewHolder(parent, viewType);
        NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdUnitId(adUnitId);
        AdRequest.Builder request = new AdRequest.Builder();
        for (String id : testDeviceIds) request.addTestDevice(id);
        adView.loadAd(request.build());
        return new ViewWrapper<ViewGroup>(wrapAdView(new NativeExpressAdViewHolder(adView), parent, viewType));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) adapter.onBindViewHolder(holder, position - adsUpTo(position));
    }
}
