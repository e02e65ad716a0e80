/*
 * Each holder takes the inflated row itself as its ImageView, so the root of gpe_item_thumb must
 * be an ImageView. Binding sets the drawable resource stored at the row's position, and the item
 * count follows the list's size. The adapter keeps the list it is given, not a copy.
 */
package com.Welnemex.Expression.GardenPhotoEditor.GPE_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnemex.Expression.GardenPhotoEditor.R;

import java.util.ArrayList;

/**
 * One thumbnail per drawable id, in the list's order, so a tapped position indexes the same list.
 * The flower, emoji and overlay strips reuse it.
 */
public class GPE_BG_adpter extends RecyclerView.Adapter<GPE_BG_adpter.ViewHolder> {

    /**
     * Drawable resource ids, one per row.
     */
    ArrayList<Integer> imageList;
    Context context;

    public GPE_BG_adpter(ArrayList<Integer> imageList, Context context) {
        this.imageList = imageList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false, because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gpe_item_thumb, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.imageView.setImageResource(imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fails with ClassCastException if the layout's root is not an ImageView.
            imageView = (ImageView) itemView;
        }
    }
}
