/*
 * Backs the promoted-app grid: each cell shows an entry's name and icon, and tapping its link area
 * opens the entry's URL with an ACTION_VIEW intent. It reads the list it is given by index and
 * never changes it.
 */
package com.NorriVex.Music_tunes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class AdAdapter extends BaseAdapter {

    List<AdModel> contents = new ArrayList<AdModel>();
    private Context context;

    public AdAdapter(Context context, List<AdModel> contents) {
        this.context = context;
        this.contents = contents;
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public Object getItem(int i) {
        return contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they carry no identity of the entry itself.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View productView = view;
        // A recycled cell is reused as it is; only a new cell is inflated, unattached, because the
        // grid adds it itself.
        if (productView == null) {
            productView = LayoutInflater.from(context).inflate(R.layout.ad_view_layout, viewGroup, false);
        }
        TextView product_name = productView.findViewById(R.id.name);
        LinearLayout applink = productView.findViewById(R.id.applink);
        ImageView icon = productView.findViewById(R.id.icon_image);
        final AdModel thisContent = contents.get(i);
        product_name.setText(thisContent.getName());

        // Set again on every bind, so a recycled cell opens the entry it now shows and not an
        // earlier one.
        applink.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(thisContent.getUrl()));
                context.startActivity(intent);
            }
        });

        // Glide cancels any earlier load aimed at this ImageView, so a reused cell does not end up
        // with an old icon.
        Glide.with(context)
                .load(thisContent.getIcon())
                .into(icon);

        return productView;
    }
}
