/*
 * Each row's background becomes the ARGB int of the set entry at its position. Every
 * GPE_Color_DataSet is built with the same 14 colours in the same order, so a tapped position
 * indexes any fresh instance. The holder keeps no fields, since only itemView is touched.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_ColorsControl.GPE_Color_DataSet;
import com.Welnemex.Expression.GardenPhotoEditor.R;

/**
 * One swatch per colour of the set, in its order.
 */
public class GPE_Color_picker_adpter extends RecyclerView.Adapter<GPE_Color_picker_adpter.ViewHolder> {

    Context context;
    GPE_Color_DataSet colorDataSet;

    public GPE_Color_picker_adpter(Context context, GPE_Color_DataSet colorDataSet) {
        this.context = context;
        this.colorDataSet = colorDataSet;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gpe_item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // setBackgroundColor replaces whatever background the row layout had.
        holder.itemView.setBackgroundColor(colorDataSet.get(position).getIntValue());
    }

    @Override
    public int getItemCount() {
        // 14 rows, one for each colour the set's constructor adds.
        return colorDataSet.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
