/*
 * Binds each cricket match preview to a new row of id, team names, views count, two Picasso-loaded
 * logos and a status line, and puts one AdMob interstitial in front of the cricket_preview_detail
 * screen. The status first compares today's date with the match date as whole days. Future dates
 * show days remaining and past dates show "Finished!". Only on match day is the time of day turned
 * into an hours-and-minutes countdown or "Started!". Taps store the row index in poss, and
 * showInterstitial_admob either shows the loaded ad, whose dismiss or fail callback opens the
 * details, or opens them directly.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.squareup.picasso.Picasso;
import com.cyronor.playing11.R;
import com.cyronor.playing11.cricket_preview_detail;
import com.cyronor.playing11.model.preview_items_data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class preview_itemlist_adapter extends BaseAdapter {

    /**
     * Holds the loaded ad; null before the load finishes, after a failed load and once the ad has
     * been shown.
     */
    private InterstitialAd admob_inter;
    /**
     * Index of the last tapped row, shared between the click listener and the ad callbacks that
     * run after it.
     */
    int poss=0;
    private Context mContext;
    private List<preview_items_data> mProductList;

    public preview_itemlist_adapter(Context context, List<preview_items_data> productList){
        this.mContext = context;
        this.mProductList = productList;
        // The load starts here and completes asynchronously, and taps before it finishes open the
        // details directly.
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
        // A new row is inflated on each call rather than reusing the view passed in.
        View v = View.inflate(mContext, R.layout.match_preview_design,null);
        TextView Id = (TextView)v.findViewById(R.id.id);
        TextView T1 = (TextView)v.findViewById(R.id.tem1);
        TextView T2 = (TextView)v.findViewById(R.id.tem2);
        TextView D1 = (TextView)v.findViewById(R.id.datee);
        TextView views = (TextView)v.findViewById(R.id.views);
        ImageView I1 = (ImageView)v.findViewById(R.id.log1);
        ImageView I2 = (ImageView)v.findViewById(R.id.log2);
        RelativeLayout re1 = (RelativeLayout) v.findViewById(R.id.re1);

        Id.setText(mProductList.get(position).getId());
        T1.setText(String.valueOf(mProductList.get(position).getT1_name()));
        T2.setText(mProductList.get(position).getT2_name());

        // The current time and date are formatted as separate strings, so the day difference and
        // the time-of-day difference are computed independently.
        String time_current = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        String date_mydate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // No locale is given, so parsing uses the default locale; the time zone is set to UTC just
        // below.
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");

        String date_remain;

        Date current_dates = null;
        try {
            // Parsed as UTC midnights, the two dates differ by whole days across a daylight-saving
            // change too.
            dates.setTimeZone(TimeZone.getTimeZone("UTC"));
            current_dates = dates.parse(date_mydate);
            // The match date must be in yyyy-MM-dd form; otherwise the catch block takes over.
            Date match_dates = dates.parse(mProductList.get(position).getDatee());
            long diff = match_dates.getTime() - current_dates.getTime();

            // convert truncates toward zero, and both dates are midnights, so the result is an
            // exact day count: a match three days ahead gives 259,200,000 ms and "3".
            date_remain=String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
        } catch (ParseException e) {
            // The failure is shown as a toast, and date_remain gets the sentinel "nul", which
            // later leaves the status empty.
            Toast.makeText(mContext, "Warning1: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            date_remain="nul";
        }


        // Parsing only HH:mm:ss puts both times on the same base day in the default time zone, so
        // their difference compares times of day alone and is meaningful only on match day.
        DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(time_current);
        } catch (ParseException e) {
            Toast.makeText(mContext, "Warning2: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        try {
            // The match time must be HH:mm:ss; a failure leaves d2 null and suppresses the
            // match-day status.
            d2 = sdf.parse(mProductList.get(position).getTime());
        } catch (ParseException e) {
            Toast.makeText(mContext, "Warning3: "+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        long difference = d2 == null ? 0 : d2.getTime() - d1.getTime();
        long Seconds = difference / 1000;
        long Minutes = Seconds / 60;
        long Hours = Minutes / 60;

        // minutes left over after the whole hours
        long td = Seconds-(Hours*3600);
        // Example: match at 18:30:00 and now 16:00:00 gives 9,000,000 ms, Seconds 9000, Hours 2,
        // td 1800 and Minutes 30, shown as "02h:30m".
        Minutes=td/60;

        // The sentinel maps to 0 so parseInt never sees it, but the match-day branch checks it
        // again so a failed date is not mistaken for today.
        int date_remain_int= date_remain.equals("nul") ? 0 : Integer.parseInt(date_remain);

        // The three branches cover every int: days still ahead, days already past, and match day,
        // the only case that uses the hour and minute countdown. A date ("nul") or match-day time
        // that could not be read leaves the status empty.
        if(date_remain_int>0){
            // Example: a day count of 3 shows "3 Days Remaining".
            D1.setText(date_remain_int+" Days Remaining");
        }else if(date_remain_int<=-1){
            // Any match date before today reads as finished, whatever its time.
            D1.setText("Finished!");
            D1.setTextColor(Color.parseColor("#4CAF50"));
        }else if(date_remain_int==0 && d2!=null && !date_remain.equals("nul")){
            // On match day, a time already passed gives zero or negative parts and shows
            // "Started!". 30 seconds ahead also gives 0 and 0, so the last minute counts as
            // started.
            if(Hours<=0 && Minutes<=0){
                D1.setText("Started!");
                D1.setTextColor(Color.parseColor("#4CAF50"));
            }
            else{
                // Hours below ten get a leading zero but minutes never do, so 5 h 7 min reads
                // "05h:7m".
                if(Hours<10){
                    D1.setText("0"+Hours+"h:"+Minutes+"m");
                }else{
                    D1.setText(Hours+"h:"+Minutes+"m");
                }
            }
        }

        views.setText(mProductList.get(position).getViews());

        // The icon file name is appended to a fixed upload path and loaded asynchronously by
        // Picasso, stretched by FIT_XY.
        String path1 = "http://matchserver.example/app/Cricket_APP/upload_images/" + mProductList.get(position).getIcon1();
        I1.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(path1).into(I1);

        String path2 = "http://matchserver.example/app/Cricket_APP/upload_images/" + mProductList.get(position).getIcon2();
        I2.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(path2).into(I2);

        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before showInterstitial_admob, because the ad callbacks open the row
                // named by poss, not by position.
                poss=position;
                showInterstitial_admob();
            }
        });
        return v;
    }



    private void showInterstitial_admob() {

        if(admob_inter!=null){
            // Requires the context passed to the constructor to be an Activity; the details then
            // open from the ad's full-screen callback.
            admob_inter.show((Activity) mContext);
        }else{
            // The extras t1, t2, i1, i2, id, f1, f2 and date match those sent from both ad
            // callbacks, so cricket_preview_detail gets the same input on every path.
            Intent intent = new Intent(mContext, cricket_preview_detail.class);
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
    private void loadInterstitial_admob(){

        if(admob_inter==null) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from a string resource, and loading reports asynchronously through
        // this callback.
        InterstitialAd.load(mContext,mContext.getResources().getString(R.string.ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                admob_inter = interstitialAd;
                Log.i("TAG", "onAdLoaded");

                // Attached right after loading, so a later show that ends in dismissal or failure
                // opens the details.
                admob_inter.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // onAdShowedFullScreenContent clears the field when the ad appears, so
                        // after dismissal later taps skip the ad and open the details directly.
                        Intent intent = new Intent(mContext, cricket_preview_detail.class);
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
                        // The tap still reaches the detail screen when the ad cannot be shown.
                        Intent intent = new Intent(mContext, cricket_preview_detail.class);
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
                // Handle the error
                Log.i("TAG", loadAdError.getMessage());
                // After a failed load the field stays null, and every tap opens the details
                // directly.
                admob_inter = null;
            }
        });

      }
    }
}
