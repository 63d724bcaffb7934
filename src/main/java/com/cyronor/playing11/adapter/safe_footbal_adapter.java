/*
 * Fills list rows with a match's id, team names, two team icons fetched over the network and a
 * countdown to its start, and opens safe_football_detail when a row is tapped. getView builds a
 * fresh row for each position from match_footbal_safe_design. It joins the item's date and time
 * fields into one timestamp and compares it with the current moment to choose between an
 * hours-and-minutes countdown and "Started!". It also gives the row's re1 layout a listener that
 * passes the item's names, icon file names and id to the detail screen.
 */
package com.cyronor.playing11.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyronor.playing11.R;
import com.cyronor.playing11.model.preview_items_data;
import com.cyronor.playing11.safe_football_detail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class safe_footbal_adapter extends BaseAdapter {

    /**
     * mContext inflates rows, loads icons and starts the detail screen; positions handed in by the
     * list view index mProductList directly.
     */
    private Context mContext;
    private List<preview_items_data> mProductList;


    public safe_footbal_adapter(Context mContext, List<preview_items_data> mProductList) {
        this.mContext = mContext;
        this.mProductList = mProductList;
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
        // The position doubles as the id, so an id follows the position and not the item when the
        // list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        // The recycled view passed in is not reused; every call inflates a new row with no parent.
        view = View.inflate(mContext, R.layout.match_footbal_safe_design, null);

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

        ////Match Start show code

        String now_Time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // The current time is formatted to text and parsed back with the same pattern, so both
        // timestamps are read the same way, seconds included.
        Date date1=null,date2=null;

        // Both strings are parsed as a date and time of day, so the countdown counts the days to
        // the match date as well.
        DateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            date1 = simpleDateFormat1.parse(now_Time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // The item's time must carry seconds: a time such as 18:30 without them fails to parse
            // and leaves date2 null.
            date2 = simpleDateFormat1.parse(mProductList.get(i).getDatee() + " " + mProductList.get(i).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The difference is converted from milliseconds to seconds: 5400 s gives hours = 1 and
        // minutes = 30, shown as "01h:30m".
        long difference = date2 == null ? 0 : date2.getTime() - date1.getTime();
        difference = difference/1000;
        // hours and minutes left until the match starts
        long hours = difference / (3600);
        // Hours are a running total, not wrapped at 24, so two days and one hour left give 49 and
        // show as "49h:0m". Minutes get no zero padding, so 3900 s gives hours 1 and minutes 5,
        // shown as "01h:5m".
        long minutes = (difference - ((3600)*hours) )/ (60);



        // With under one minute left, or any time after the start, both values are zero or
        // negative and the row shows "Started!". A date or time that could not be read leaves the
        // text empty.
        if (hours>0 || minutes>0)
        {
            if (hours<10){
                date.setText("0"+hours+"h:"+minutes+"m");
            } else{
                date.setText(hours+"h:"+minutes+"m");
            }


        }else if (date2 != null){
            date.setText("Started!");
            // The green colour is only set here, so rows that are still counting down keep the
            // layout's text colour.
            date.setTextColor(Color.parseColor("#4CAF50"));

        }

        // team1 icon_url Load here
        String icon1 = "http://media-host.example/playing11app/Cricket_APP/upload_images/"+mProductList.get(i).getIcon1();
        // FIT_XY stretches the icon to the view's bounds whatever its aspect ratio. The URL is a
        // fixed image folder plus the item's file name, and Picasso loads it in the background and
        // sets it once fetched.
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


        // The listener keeps the final position i and reads the item at that index when the tap
        // happens. The icon extras are the raw file names, not the full URLs built above.
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, safe_football_detail.class);

                intent.putExtra("t1",mProductList.get(i).getT1_name());
                intent.putExtra("t2",mProductList.get(i).getT2_name());
                intent.putExtra("i1",mProductList.get(i).getIcon1());
                intent.putExtra("i2",mProductList.get(i).getIcon2());
                intent.putExtra("id",mProductList.get(i).getId());
                intent.putExtra("f1",mProductList.get(i).getFul_name1());
                intent.putExtra("f2",mProductList.get(i).getFul_name2());

                // mContext should be an Activity, since the intent carries no new-task flag.
                mContext.startActivity(intent);

            }
        });

        return view;
    }
}
