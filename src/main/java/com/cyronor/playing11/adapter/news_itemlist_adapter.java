/*
 * Lists news items as rows of title, description and time, and puts one AdMob interstitial in
 * front of the news_detail screen. The constructor starts the ad load. A row tap stores its index
 * in poss and calls showInterstitial_admob, which either shows the loaded ad or opens the detail
 * screen at once. A shown ad's dismiss or fail-to-show callback opens the detail screen for the
 * same poss. loadInterstitial_admob runs only from the constructor, so each adapter instance shows
 * at most one interstitial, and later taps go straight to the details.
 */
package com.cyronor.playing11.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.cyronor.playing11.R;
import com.cyronor.playing11.activity.news_detail;
import com.cyronor.playing11.model.News_model;

import java.util.List;

public class news_itemlist_adapter extends BaseAdapter {


    /**
     * Null before the load finishes, after a failed load, and once the ad has been shown,
     * dismissed or failed to show; non-null means the next tap shows the ad.
     */
    private InterstitialAd admob_inter;
    /**
     * Index of the last tapped row. It is written before the ad is shown and read later by the ad
     * callbacks to pick which item to open.
     */
    int poss=0;
    private Context mContext;
    private List<News_model> mProductList;

    public news_itemlist_adapter(Context context, List<News_model> productList){
        this.mContext = context;
        this.mProductList = productList;
        // Loading starts at construction so the ad may be ready before the first tap; until it is,
        // taps open the details directly.
        loadInterstitial_admob();
    }

    @Override
    public int getCount() {
        return mProductList.size();
    }

    @Override
    public Object getItem(int i) {
        return mProductList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View v = View.inflate(mContext, R.layout.news_design,null);
        TextView T1 = (TextView)v.findViewById(R.id.tittle);
        TextView T2 = (TextView)v.findViewById(R.id.des);
        TextView D1 = (TextView)v.findViewById(R.id.time);
        RelativeLayout re1 = (RelativeLayout) v.findViewById(R.id.re1);

        T1.setText(mProductList.get(position).getTittle());
        // The description goes through String.valueOf, so a null description shows as the text
        // "null".
        T2.setText(String.valueOf(mProductList.get(position).getDes()));
        D1.setText(mProductList.get(position).getTime());

        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before showInterstitial_admob, because both the direct path and the
                // later ad callbacks read poss rather than position.
                poss=position;
                showInterstitial_admob();
            }
        });
        return v;
    }

    private void showInterstitial_admob() {
        if(admob_inter!=null){
            // The cast requires the adapter to be built with an Activity as its context; the
            // details then open from the ad's full-screen callback.
            admob_inter.show((Activity) mContext);
        }else{
            admob_inter=null;
            // The extras id, title, des and time use the same four keys the dismiss and fail
            // callbacks send, so news_detail gets identical input on every path.
            Intent intent = new Intent(mContext, news_detail.class);
            intent.putExtra("id",mProductList.get(poss).getId());
            intent.putExtra("title",mProductList.get(poss).getTittle());
            intent.putExtra("des",mProductList.get(poss).getDes());
            intent.putExtra("time",mProductList.get(poss).getTime());
            mContext.startActivity(intent);
        }
    }

    private void loadInterstitial_admob(){

        if(admob_inter==null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad unit id is read from a string resource, and the result arrives asynchronously
            // through this callback.
            InterstitialAd.load(mContext,mContext.getResources().getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    admob_inter = interstitialAd;
                    Log.i("TAG", "onAdLoaded");

                    // The full-screen callback is attached as soon as the ad loads, before any
                    // show, so every show ends in one of these handlers.
                    admob_inter.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the reference makes showInterstitial_admob take the direct
                            // path on later taps.
                            admob_inter=null;
                            // Called when fullscreen content is dismissed.
                            Log.d("TAG", "The ad was dismissed.");

                            // The detail screen opens only after the ad is closed, for the row
                            // stored in poss at tap time.
                            Intent intent = new Intent(mContext, news_detail.class);
                            intent.putExtra("id",mProductList.get(poss).getId());
                            intent.putExtra("title",mProductList.get(poss).getTittle());
                            intent.putExtra("des",mProductList.get(poss).getDes());
                            intent.putExtra("time",mProductList.get(poss).getTime());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            Log.d("TAG", "The ad failed to show.");
                            // Even when the ad cannot be shown, the tap still leads to the detail
                            // screen for the stored row.
                            admob_inter=null;

                            Intent intent = new Intent(mContext, news_detail.class);
                            intent.putExtra("id",mProductList.get(poss).getId());
                            intent.putExtra("title",mProductList.get(poss).getTittle());
                            intent.putExtra("des",mProductList.get(poss).getDes());
                            intent.putExtra("time",mProductList.get(poss).getTime());
                            mContext.startActivity(intent);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            admob_inter = null;
                            Log.d("TAG", "The ad was shown.");
                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Handle the error
                    Log.i("TAG", loadAdError.getMessage());
                    // A failed load leaves the field null, so every tap opens the details
                    // directly.
                    admob_inter = null;
                }
            });
        }
    }
}
