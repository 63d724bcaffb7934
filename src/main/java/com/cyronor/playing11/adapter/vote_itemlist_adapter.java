/*
 * Fills match_safe_design rows with a match's id, team names, team icons and its date string
 * exactly as stored, with no countdown or status. Tapping a row opens vote_detail straight away,
 * with no ad step. The intent carries the item's team names, icon file names, id and full names as
 * extras, but not its date.
 */
package com.cyronor.playing11.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.cyronor.playing11.R;
import com.cyronor.playing11.activity.vote_detail;
import com.cyronor.playing11.model.preview_items_data;

import java.util.List;

public class vote_itemlist_adapter extends BaseAdapter {

    private Context mContext;
    private List<preview_items_data> mProductList;

    /**
     * The constructor only keeps the context and the list that positions index; no ad is loaded.
     */
    public vote_itemlist_adapter(Context mContext, List<preview_items_data> mProductList) {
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
        // The position doubles as the id, so an id follows the position and not the item.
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

        // The date is shown as stored, without parsing, so any format appears unchanged.
        date.setText(mProductList.get(i).getDatee());

        // team1 icon_url Load here
        String icon1 = "http://media-host.example/playing11app/Cricket_APP/upload_images/"+mProductList.get(i).getIcon1();
        // FIT_XY stretches the icon to the view's bounds. The URL is a fixed image folder plus the
        // item's file name, and Picasso loads it in the background.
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


        // The listener reads the item at the captured position when the tap happens and starts
        // vote_detail through mContext.
        re1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, vote_detail.class);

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


        return view;
    }
}
