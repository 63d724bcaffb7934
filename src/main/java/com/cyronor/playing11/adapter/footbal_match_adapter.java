/*
 * Binds each football match to a new row showing its id, team names, views count and two
 * Picasso-loaded logos, plus a status line that is either a countdown to kickoff or "Started!".
 * The status comes from the gap between now and the match's date plus time, both parsed with one
 * pattern. Tapping a row opens football_preview_detail for that match, with its names, icons and
 * id as extras.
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
import com.cyronor.playing11.football_preview_detail;
import com.cyronor.playing11.model.preview_items_data;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class footbal_match_adapter extends BaseAdapter {

    /**
     * Context used to inflate rows, start Picasso loads and launch the detail screen.
     */
    private Context mContext;
    /**
     * Backing list, read by position for the count, the items and the row contents.
     */
    private List<preview_items_data> mProductList;

    public footbal_match_adapter(Context context, List<preview_items_data> productList){
        this.mContext = context;
        this.mProductList = productList;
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
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View v = View.inflate(mContext, R.layout.match_football_design,null);
        TextView Id = (TextView)v.findViewById(R.id.id);
        TextView T1 = (TextView)v.findViewById(R.id.tem1);
        TextView T2 = (TextView)v.findViewById(R.id.tem2);
        TextView D1 = (TextView)v.findViewById(R.id.datee);
        TextView views = (TextView)v.findViewById(R.id.views);
        ImageView I1 = (ImageView)v.findViewById(R.id.log1);
        ImageView I2 = (ImageView)v.findViewById(R.id.log2);
        RelativeLayout re1 = (RelativeLayout) v.findViewById(R.id.re1);

        Id.setText(mProductList.get(i).getId());
        T1.setText(String.valueOf(mProductList.get(i).getT1_name()));
        T2.setText(mProductList.get(i).getT2_name());

        // The current time is formatted and parsed back with the same pattern as the match date and
        // time, so the difference counts the days as well as the time of day.
        String time_current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Same pattern and default time zone as the current-time string, so both dates count from
        // one clock and their difference is in real milliseconds.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(time_current);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // Date and time are joined with a space to fit the pattern, so getDatee must be
            // yyyy-MM-dd and getTime HH:mm:ss; anything else leaves d2 null.
            d2 = sdf.parse(mProductList.get(i).getDatee() + " " + mProductList.get(i).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Positive while the match is ahead, negative once it has passed, and 0 when the match
        // time could not be read.
        long difference = d2 == null ? 0 : d2.getTime() - d1.getTime();
        long Seconds = difference / 1000;
        long Minutes = Seconds / 60;
        long Hours = Minutes / 60;

        // minutes left over after the whole hours
        long td = Seconds-(Hours*3600);
        // Example: 9,000,000 ms ahead gives Seconds 9000, Hours 2, td 9000 - 7200 = 1800 and
        // Minutes 30, shown as "02h:30m".
        Minutes=td/60;

        // Integer division truncates toward zero. A match time up to a minute in the past still
        // gives 0 hours and 0 minutes and lands here. A date or time that could not be read leaves
        // the status empty.
        if(d2 == null){
        }else if(Hours<=0 && Minutes<=0){
            // Negative gaps land here too: 90 minutes past gives Hours -1 and Minutes -30. A match
            // 30 seconds ahead gives 0 and 0, so the last minute before kickoff already reads
            // "Started!".
            D1.setText("Started!");
            D1.setTextColor(Color.parseColor("#4CAF50"));
        }

        else{
            // Only hours are padded, so 5 h 7 min shows "05h:7m" while 12 h 7 min shows "12h:7m".
            if(Hours<10){
                D1.setText("0"+Hours+"h:"+Minutes+"m");
            }else{
                D1.setText(Hours+"h:"+Minutes+"m");
            }
        }

        views.setText(mProductList.get(i).getViews());

        // The icon file name is appended to a fixed upload path, and Picasso loads it
        // asynchronously into the view, stretched by FIT_XY.
        String path1 = "http://matchserver.example/app/Cricket_APP/upload_images/" + mProductList.get(i).getIcon1();
        I1.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(path1).into(I1);

        String path2 = "http://matchserver.example/app/Cricket_APP/upload_images/" + mProductList.get(i).getIcon2();
        I2.setScaleType(ImageView.ScaleType.FIT_XY);
        Picasso.with(mContext).load(path2).into(I2);

        // The listener captures the final index i, so each row opens the match it was built for.
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, football_preview_detail.class);
                intent.putExtra("t1",mProductList.get(i).getT1_name());
                intent.putExtra("t2",mProductList.get(i).getT2_name());
                intent.putExtra("i1",mProductList.get(i).getIcon1());
                intent.putExtra("i2",mProductList.get(i).getIcon2());
                intent.putExtra("id",mProductList.get(i).getId());
                intent.putExtra("f1",mProductList.get(i).getFul_name1());
                intent.putExtra("f2",mProductList.get(i).getFul_name2());

                mContext.startActivity(intent);
            }
        });
        return v;
    }
}
