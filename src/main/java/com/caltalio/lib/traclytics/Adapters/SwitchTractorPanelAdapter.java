/*
 * Lists the user's saved tractors for switching between them. The tractor array is read once, in
 * the constructor, from a JSON string in private preferences and parsed with Gson, so later
 * changes to that preference are not seen. Each row shows the name, picture and make and model.
 * The row whose device key equals the globally selected one shows its check animation at its end.
 * Row clicks go straight to the given listener with the row's adapter position.
 */
package com.caltalio.lib.traclytics.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.gson.Gson;

import listeners.OnItemClickListener;

import api.AppConstants;

public class SwitchTractorPanelAdapter extends RecyclerView.Adapter<SwitchTractorPanelAdapter.SwitchTractorPanelViewHolder> {
    /**
     * Stays null when nothing is stored. getTractors then returns null and getItemCount returns
     * zero.
     */
    private Tractor[] tractors;
    private OnItemClickListener listener;

    public SwitchTractorPanelAdapter(Context context, OnItemClickListener listener) {
        loadTractors(context);
        this.listener = listener;
    }

    private void loadTractors(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

        // An absent key and an empty stored string both end up as an empty string and are treated
        // alike.
        String tractorsJSONArr = sharedPreferences.getString("tractor_arr", "");

        if (!tractorsJSONArr.equals("")) {
            Gson gson = new Gson();
            // Expects a JSON array of tractor objects.
            tractors = gson.fromJson(tractorsJSONArr, Tractor[].class);
        }
    }

    public Tractor[] getTractors() {
        return tractors;
    }

    @Override
    public void onBindViewHolder(@NonNull SwitchTractorPanelViewHolder panelViewHolder, int i) {
        Tractor tractor = tractors[i];

        // Progress 1 shows the animation's final frame for the selected device. Progress 0 resets
        // recycled rows to the first frame.
        if (tractor.getDevice_pk() == AppConstants.SELECTED_DEVICE_PK) {
            panelViewHolder.checkedDone.setProgress(1f);
        } else {
            panelViewHolder.checkedDone.setProgress(0f);
        }

        panelViewHolder.tractorName.setText(tractor.getName());

        // Same image choice as the subscription cards: a bundled icon without a URL, Glide
        // otherwise, and exceptions are only printed.
        if (tractor.getTractor_img_url() == null) {
            int tractorModelImageResourceId = HomeActivity.resolveTractorIcon(tractor);
            panelViewHolder.tractorModelImage.setImageResource(tractorModelImageResourceId);
        } else {
            try {
                Glide.with(panelViewHolder.tractorModelImage.getContext())
                        .load(tractor.getTractor_img_url()).into(panelViewHolder.tractorModelImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String tractorModelType = tractor.getMake() + " " + tractor.getModel();
        panelViewHolder.tractorMakeModel.setText(tractorModelType);
    }

    @NonNull
    @Override
    public SwitchTractorPanelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        View itemView = LayoutInflater.from(context).inflate(LayoutIds.row_switch_tractor_panel, viewGroup, false);

        // The listener is handed to each holder, which calls it directly on click.
        return new SwitchTractorPanelViewHolder(itemView, listener);
    }

    @Override
    public int getItemCount() {
        // no tractors are loaded when nothing is stored in the preferences
        return tractors == null ? 0 : tractors.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class SwitchTractorPanelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(IdResources.tractor_model_image)
        ImageView tractorModelImage;

        @BindView(IdResources.tractor_name)
        TextView tractorName, tractorMakeModel;

        @BindView(IdResources.checked_done)
        LottieAnimationView checkedDone;

        private OnItemClickListener listener;

        SwitchTractorPanelViewHolder(@NonNull View itemView, OnItemClickListener listener) {
            super(itemView);
            this.listener = listener;

            // The whole row is the click target, not any single child view.
            itemView.setOnClickListener(this);

            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION (-1) when the holder is no longer backed by
            // an item, and that value reaches the listener unchanged.
            listener.onItemClick(v, getAdapterPosition());
        }
    }
}
