package com.cyronor.playing11.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cyronor.playing11.R;

/**
 * A news item in full: its title, description and time, read back by the keys that
 * news_itemlist_adapter puts.
 */
public class news_detail extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_design);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tittle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.des)).setText(intent.getStringExtra("des"));
        ((TextView) findViewById(R.id.time)).setText(intent.getStringExtra("time"));
    }
}
