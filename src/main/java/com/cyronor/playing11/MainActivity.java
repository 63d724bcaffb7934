/*
 * Loads the match and news data shipped as a raw JSON resource into three in-memory lists during
 * onCreate, then sets a new adapter on the ListView each time the spinner selection changes. The
 * spinner position chooses both the adapter class and its list: cricket for 0, 2 and 4, football
 * for 1 and 3, and news for any other position. The lists are package-visible, so code in the same
 * package can refill them after onCreate and before a selection is handled.
 */
package com.cyronor.playing11;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyronor.playing11.adapter.footbal_match_adapter;
import com.cyronor.playing11.adapter.news_itemlist_adapter;
import com.cyronor.playing11.adapter.preview_itemlist_adapter;
import com.cyronor.playing11.adapter.safe_footbal_adapter;
import com.cyronor.playing11.adapter.safe_itemlist_adapter;
import com.cyronor.playing11.adapter.vote_itemlist_adapter;
import com.cyronor.playing11.model.News_model;
import com.cyronor.playing11.model.preview_items_data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The launcher. It reads the matches and news shipped in res/raw/matches.json, and the spinner
 * puts the chosen list's adapter on the ListView. The adapters get this activity as their context,
 * since the ad adapters show their ad on it.
 */
public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener {

    /**
     * The same list object is handed to three adapters, so its contents at selection time are what
     * each of them is built over.
     */
    List<preview_items_data> cricket = new ArrayList<>();
    List<preview_items_data> football = new ArrayList<>();
    List<News_model> news = new ArrayList<>();

    /**
     * The listener is set only after all three lists are filled, so no selection can build an
     * adapter over half-read data. A missing key or wrong type anywhere in the file stops the
     * start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // resource as one string. An empty file makes Scanner throw NoSuchElementException,
            // which is not caught here.
            JSONObject data = new JSONObject(new Scanner(getResources().openRawResource(R.raw.matches), "UTF-8")
                    .useDelimiter("\\A").next());
            read_matches(data.getJSONArray("cricket"), cricket);
            read_matches(data.getJSONArray("football"), football);
            JSONArray items = data.getJSONArray("news");
            for (int k = 0; k < items.length(); k++) {
                JSONObject o = items.getJSONObject(k);
                news.add(new News_model(o.getString("id"), o.getString("tittle"), o.getString("des"),
                        o.getString("time")));
            }
        } catch (JSONException e) {
            // Turns a malformed data file into a crash at start that names the resource, rather
            // than a screen with partly filled lists.
            throw new IllegalStateException("res/raw/matches.json", e);
        }
        ((Spinner) findViewById(R.id.lists)).setOnItemSelectedListener(this);
    }

    /**
     * Appends one item per array element, in array order. Every key must be present, else a
     * JSONException is thrown, and items read before it stay appended.
     */
    private static void read_matches(JSONArray items, List<preview_items_data> into) throws JSONException {
        for (int k = 0; k < items.length(); k++) {
            JSONObject o = items.getJSONObject(k);
            into.add(new preview_items_data(o.getString("id"), o.getString("t1_name"), o.getString("t2_name"),
                    o.getString("ful_name1"), o.getString("ful_name2"), o.getString("icon1"),
                    o.getString("icon2"), o.getString("datee"), o.getString("time"), o.getString("views")));
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        BaseAdapter adapter;
        switch (position) {
            case 0: adapter = new preview_itemlist_adapter(this, cricket); break;
            case 1: adapter = new footbal_match_adapter(this, football); break;
            case 2: adapter = new safe_itemlist_adapter(this, cricket); break;
            case 3: adapter = new safe_footbal_adapter(this, football); break;
            case 4: adapter = new vote_itemlist_adapter(this, cricket); break;
            // Any position outside 0 to 4 lands here; for example, position 5 shows the news list.
            default: adapter = new news_itemlist_adapter(this, news);
        }
        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
    }

    /**
     * Keeps whatever adapter the ListView already has.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
