/*
 * Fills list rows with a match's id, team names, team icons and a status line, and sends taps
 * through an AdMob interstitial on the way to safe_detail. The status compares calendar days
 * first: a later day shows the days remaining, an earlier day shows "Finished!", and only on the
 * match day does a clock countdown decide the text. The constructor starts loading one
 * interstitial. A tap stores the row position in poss and calls showInterstitial_admob, which
 * shows the ad if one has loaded and otherwise opens the detail screen at once. When the ad is
 * dismissed or fails to show, its callback opens the same screen for poss, so poss carries the tap
 * through to that later callback.
 */
package com.cyronor.playing11.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.cyronor.playing11.R;
import com.cyronor.playing11.model.preview_items_data;
import com.cyronor.playing11.safe_detail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class safe_itemlist_adapter extends BaseAdapter {

    private Context mContext;
    private List<preview_items_data> mProductList;

    /**
     * Position of the last tapped row. It must be set before the ad is shown, because the ad
     * callbacks run later and read the item from it; a newer tap overwrites it.
     */
    int poss=0;

    /**
     * Holds the loaded interstitial, or null while it loads, after a failed load, or once it has
     * been shown. Loading is started only from the constructor, so after one ad has shown, later
     * taps go straight to the detail screen.
     */
    private InterstitialAd admob_inter;

    public safe_itemlist_adapter(Context mContext, List<preview_items_data> mProductList) {
        this.mContext = mContext;
        this.mProductList = mProductList;
        // A tap that comes before the load completes finds admob_inter null and skips the ad.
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
        // The position doubles as the id, so an id is tied to a position and not to an item.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // Every call inflates a new row and ignores the recycled view.
        view = View.inflate(mContext, R.layout.match_safe_design, null);

        TextView id = (TextView) view.findViewById(R.id.id);
        TextView tem1 = (TextView) view.findViewById(R.id.tem1);
        TextView tem2 = (TextView) view.findViewById(R.id.tem2);
        TextView date = (TextView) view.findViewById(R.id.datee);
        ImageView log1 = (ImageView) view.findViewById(R.id.log1);
        ImageView log2 = (ImageView) view.findViewById(R.id.log2);
        RelativeLayout re1 = (RelativeLayout) view.findViewById(R.id.re1);

        id.setText(mProductList.get(i).getId());

        tem1.setText(String.valueOf(mProductList.get(i).getT1_name()));
        tem2.setText(mProductList.get(i).getT2_name());

        Date date1, date2;

        ////Match Start show code

        String date_remain = null;

        // now_Time holds only the clock time, and now_Day below handles the calendar day. The
        // seconds are kept in the text but dropped when parsed with HH:mm.
        String now_Time = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());

        String now_Day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsed as UTC midnights, the two dates differ by whole days across a daylight-saving
            // change too.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            date1 = simpleDateFormat.parse(now_Day);
            // A match two days ahead differs by 172,800,000 ms, which TimeUnit converts to 2. A
            // date that is not in yyyy-MM-dd form throws and falls into the catch.
            date2 = simpleDateFormat.parse(mProductList.get(i).getDatee());


            long difference = date2.getTime() - date1.getTime();
            long days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            // The day count travels as text in date_remain, or as the "nul" marker after a
            // failure, and is turned back into an int further down.
            date_remain = String.valueOf(days);

        } catch (ParseException e) {
            e.printStackTrace();
            date_remain = "nul";
        }

        // With HH:mm both times land on the same epoch day in the default zone, so their
        // difference covers only the time of day. Parsing reads the hours and minutes from the
        // start of the text and ignores any trailing ":ss".
        DateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
        Date d1 = null,d2=null;
        try {
            d1 = simpleDateFormat1.parse(now_Time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // A match time that does not begin with hours and minutes leaves d2 null and the
            // difference zero.
            d2 = simpleDateFormat1.parse(mProductList.get(i).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The arithmetic matches the football list: 1 h 30 m left gives "01h:30m".
        long difference = d2 == null ? 0 : d2.getTime() - d1.getTime();
        difference = difference/1000;
        // hours and minutes left until the match starts
        long hours = difference / (3600);
        // Because the day is handled separately, hours stay below 24 here. A match at 18:45 seen
        // at 17:20 gives 5100 s, hours 1 and minutes 25, shown as "01h:25m".
        long minutes = (difference - ((3600)*hours) )/ (60);


        // A positive value means a future day and a negative value a past day. Zero means today,
        // and the clock countdown decides the text. A date ("nul") or match-day time that could not
        // be read leaves the text empty.
        int day = date_remain.equals("nul") ? 0 : Integer.parseInt(date_remain);

        // A future day shows the day count whatever the clock says, so a match tomorrow only an
        // hour away still reads "1 Days Remaining".
        if (day > 0) {


            date.setText(day + " Days Remaining");

        } else if (day <=-1) {

            // Any past day counts as finished, without checking the clock.
            date.setText("Finished!");
            date.setTextColor(Color.parseColor("#4CAF50"));

        } else if (day == 0 && d2 != null && !date_remain.equals("nul")) {
            // On the match day, any time at or after the start, or less than a minute before it,
            // shows "Started!"; "Finished!" appears only once the day has passed.
            if (hours>0 || minutes>0)
            {
                if(hours<10){

                    date.setText("0"+hours+"h:"+minutes+"m");
                }else{
                    date.setText(hours+"h:"+minutes+"m");
                }


            }else{
                date.setText("Started!");
                date.setTextColor(Color.parseColor("#4CAF50"));

            }

        }

        // team1 icon_url Load here
        String icon1 = "http://media-host.example/playing11app/Cricket_APP/upload_images/"+mProductList.get(i).getIcon1();
        // FIT_XY stretches the icon to the view's bounds. The URL is a fixed image folder plus the
        // item's file name, and Picasso fills the view in the background.
        log1.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext)
                .load(icon1)
                .into(log1);


        // team2 icon_url Load here
        String icon2 = "http://media-host.example/playing11app/Cricket_APP/upload_images/"+mProductList.get(i).getIcon2();
        log2.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext)
                .load(icon2)
                .into(log2);


        // A tap only records the position and leaves navigation to showInterstitial_admob.
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                poss=i;

                showInterstitial_admob();


            }
        });

        return view;
    }

    /**
     * With an ad loaded, show() needs mContext to be an Activity for the cast, and the detail
     * screen then opens from the dismiss or show-failure callback. With no ad loaded, the screen
     * opens directly with the same extras, including the match date.
     */
    private void showInterstitial_admob() {
        if (admob_inter != null) {
            admob_inter.show((Activity) mContext);
        } else {

            Intent intent = new Intent(mContext, safe_detail.class);

            intent.putExtra("t1",mProductList.get(poss).getT1_name());
            intent.putExtra("t2",mProductList.get(poss).getT2_name());
            intent.putExtra("i1",mProductList.get(poss).getIcon1());
            intent.putExtra("i2",mProductList.get(poss).getIcon2());
            intent.putExtra("id",mProductList.get(poss).getId());
            intent.putExtra("f1",mProductList.get(poss).getFul_name1());
            intent.putExtra("f2",mProductList.get(poss).getFul_name2());
            intent.putExtra("date",mProductList.get(poss).getDatee());

            mContext.startActivity(intent);

        }

    }

    /**
     * Requests one interstitial with the unit id from string resources; the null check skips the
     * request while an ad is already held. The result arrives later through the load callback.
     */
    private void loadInterstitial_admob() {
        if (admob_inter==null){
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(mContext,mContext.getResources().getString(R.string.ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The ad is stored and given its full-screen callback before any tap
                            // can show it, and that callback is where navigation happens after the
                            // ad.
                            admob_inter = interstitialAd;
                            Log.i("TAG", "onAdLoaded");

                            admob_inter.setFullScreenContentCallback(new FullScreenContentCallback(){
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d("TAG", "The ad was dismissed.");



                                    // Dismissing the ad opens the detail screen for the row saved
                                    // in poss when it was tapped.
                                    Intent intent = new Intent(mContext, safe_detail.class);

                                    intent.putExtra("t1",mProductList.get(poss).getT1_name());
                                    intent.putExtra("t2",mProductList.get(poss).getT2_name());
                                    intent.putExtra("i1",mProductList.get(poss).getIcon1());
                                    intent.putExtra("i2",mProductList.get(poss).getIcon2());
                                    intent.putExtra("id",mProductList.get(poss).getId());
                                    intent.putExtra("f1",mProductList.get(poss).getFul_name1());
                                    intent.putExtra("f2",mProductList.get(poss).getFul_name2());
                                    intent.putExtra("date",mProductList.get(poss).getDatee());

                                    mContext.startActivity(intent);


                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d("TAG", "The ad failed to show.");



                                    // A failed show still opens the detail screen for poss, so the
                                    // tap still leads there.
                                    Intent intent = new Intent(mContext, safe_detail.class);

                                    intent.putExtra("t1",mProductList.get(poss).getT1_name());
                                    intent.putExtra("t2",mProductList.get(poss).getT2_name());
                                    intent.putExtra("i1",mProductList.get(poss).getIcon1());
                                    intent.putExtra("i2",mProductList.get(poss).getIcon2());
                                    intent.putExtra("id",mProductList.get(poss).getId());
                                    intent.putExtra("f1",mProductList.get(poss).getFul_name1());
                                    intent.putExtra("f2",mProductList.get(poss).getFul_name2());
                                    intent.putExtra("date",mProductList.get(poss).getDatee());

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
                            Log.i("TAG", loadAdError.getMessage());
                            // With admob_inter left null, later taps skip the ad and open the
                            // detail screen directly.
                            admob_inter = null;

                        }
                    });
        }

    }

}
