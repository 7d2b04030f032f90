/*
 * RecyclerView adapter that shows one text row per string in the array it is given and reports
 * taps by position to an OnNoteListener. The listener passed to the constructor is handed to every
 * view holder as it is created, and each holder forwards its row's clicks to it.
 */
package com.NorriVex.Music_tunes;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

 class AdapterRecycle extends RecyclerView.Adapter<AdapterRecycle.MyViewHolder>  {

    private Context context;
    private LayoutInflater  inflater;
    private String[] langNameList;

    private OnNoteListener mOnNoteListener;

    /**
     * Callback for row taps; the int is the adapter position of the tapped row.
     */
    public interface OnNoteListener{
         void onNoteClick(int position);
    }


    AdapterRecycle(String[] langNameList, Context context , OnNoteListener onNoteListener) {
        this.langNameList = langNameList;
        this.context = context;
        this.mOnNoteListener = onNoteListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowlayout, parent,false);
        return new MyViewHolder(v, mOnNoteListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows map to array elements by index, so position 0 shows langNameList[0].
        holder.mTextView.setText(langNameList[position]);
    }

    @Override
    public int getItemCount() {
        return langNameList.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        private static final String TAG = "MyViewHolder";
        public TextView mTextView;
        OnNoteListener mOnNoteListener;

        public MyViewHolder(View v, OnNoteListener onNoteListener) {
            super(v);
            mTextView =  v.findViewById(R.id.name);
            mOnNoteListener = onNoteListener;
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is
            // updating; the value is logged and passed on as it is.
            Log.d(TAG, "onClick: " + getAdapterPosition());
            mOnNoteListener.onNoteClick(getAdapterPosition());
        }
    }
}
