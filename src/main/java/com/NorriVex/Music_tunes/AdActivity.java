/*
 * Shows a grid of promoted apps fetched as a JSON array from a web endpoint, plus a button that
 * moves on to FirstActivity. onCreate binds the grid to an empty list first, then queues one
 * Volley request whose success callback parses the body with Gson and puts a new adapter over the
 * parsed array. A failed request or an unparsable body is only logged.
 */
package com.NorriVex.Music_tunes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdActivity extends Activity {

    /**
     * The adlist.url system property overrides the endpoint; without it the built-in address is
     * used.
     */
    private static final String URL = System.getProperty("adlist.url",
            "https://script.google.com/macros/s/YOUR_AD_LIST_SCRIPT_ID/exec");
    /**
     * Never filled; it only backs the first adapter so the grid has something bound before the
     * response arrives.
     */
    List<AdModel> contents = new ArrayList<AdModel>();
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity);
        GridView gridView = findViewById(R.id.gridview);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdActivity.this, FirstActivity.class));
            }
        });

        gridView.setAdapter(new AdAdapter(this, contents));

        StringRequest stringRequest = new StringRequest(URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Gson gson = new GsonBuilder().create();
                AdModel[] products;
                try {
                    // A malformed body throws JsonSyntaxException, which joins the same null path
                    // as a body that holds no array.
                    products = gson.fromJson(response, AdModel[].class);
                } catch (JsonSyntaxException e) {
                    products = null;
                }
                if (products == null) {
                    // A body that is not a JSON array is logged like a failed fetch, and the grid
                    // stays empty.
                    Log.e("FBAudienceNetwork", "onResponse: no JSON array in the response");
                    return;
                }

                // Arrays.asList wraps the parsed array as a fixed-size list, and a new adapter
                // replaces the empty one rather than refilling contents.
                gridView.setAdapter(new AdAdapter(AdActivity.this, Arrays.asList(products)));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("FBAudienceNetwork", "onErrorResponse: " + error.getLocalizedMessage());
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each creation starts its own queue, so its worker threads end with this activity.
        requestQueue.stop();
    }
}
