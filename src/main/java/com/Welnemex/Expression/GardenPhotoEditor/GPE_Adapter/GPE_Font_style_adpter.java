/*
 * Each holder takes the inflated row itself as its TextView, so the root of gpe_item_font must be
 * a TextView. Binding writes the font's name and sets a Typeface built from the font's asset path,
 * so each name is shown in its own font. The typeface is loaded from assets anew on every bind,
 * and the path must name a font file under assets or createFromAsset throws.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.GPE_model_classes.GPE_Font_style1;
import com.Welnemex.Expression.GardenPhotoEditor.R;

import java.util.ArrayList;

/**
 * One row per font, showing the font's name written in that font.
 */
public class GPE_Font_style_adpter extends RecyclerView.Adapter<GPE_Font_style_adpter.ViewHolder> {

    Context context;
    ArrayList<GPE_Font_style1> fontList;

    public GPE_Font_style_adpter(Context context, ArrayList<GPE_Font_style1> fontList) {
        this.context = context;
        this.fontList = fontList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gpe_item_font, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GPE_Font_style1 font = fontList.get(position);
        holder.textView.setText(font.getName());
        // getTypeFace supplies a path under assets, not a Typeface object.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), font.getTypeFace()));
    }

    @Override
    public int getItemCount() {
        return fontList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fails with ClassCastException if the layout's root is not a TextView.
            textView = (TextView) itemView;
        }
    }
}
