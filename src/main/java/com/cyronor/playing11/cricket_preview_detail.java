package com.cyronor.playing11;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * A match's detail screen. It reads back by key the extras that the list adapters put: both teams'
 * short and full names, their logos and the match date where the list passes one. The other match
 * detail screens extend this one.
 */
public class cricket_preview_detail extends Activity {

    /** Where the logos are served: the same base as the list that opens this screen. */
    protected String icon_base = "http://matchserver.example/app/Cricket_APP/upload_images/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.match_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.id)).setText(intent.getStringExtra("id"));
        ((TextView) findViewById(R.id.tem1)).setText(intent.getStringExtra("t1"));
        ((TextView) findViewById(R.id.tem2)).setText(intent.getStringExtra("t2"));
        ((TextView) findViewById(R.id.ful1)).setText(intent.getStringExtra("f1"));
        ((TextView) findViewById(R.id.ful2)).setText(intent.getStringExtra("f2"));
        ((TextView) findViewById(R.id.datee)).setText(intent.getStringExtra("date"));
        Picasso.with(this).load(icon_base + intent.getStringExtra("i1")).into((ImageView) findViewById(R.id.log1));
        Picasso.with(this).load(icon_base + intent.getStringExtra("i2")).into((ImageView) findViewById(R.id.log2));
    }
}
