/*
 * Binds a list of fuel notifications to rows that show the message, a date, a time and a category
 * icon. Each row's timestamp goes through DateUtils.toDateTimeString and then through
 * NotificationAdapter's formatDate and formatTime, so both adapters share one date format. The
 * constructor keeps the list reference, and every bind and count reads from it.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.DBModels.FuelNotifications;
import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.IdResources;

import java.util.ArrayList;

import api.DateUtils;

public class FuelHistoryAdapter extends RecyclerView.Adapter<FuelHistoryAdapter.FuelHistoryViewHolder>{

    private ArrayList<FuelNotifications> fuelNotifications;

    public FuelHistoryAdapter(ArrayList<FuelNotifications> fuelNotifications) {
        this.fuelNotifications = fuelNotifications;
    }

    /**
     * Maps a category string to its icon, and any unrecognised value gets the low-fuel icon. The
     * category must be non-null, since a switch on a null String throws NullPointerException.
     */
    private int iconForCategory(String type){
        switch (type){
            case "low":
                return DrawableIds.ic_low_fuel;
            case "refuel":
                return DrawableIds.ic_fuel_filled;
            case "theft":
                return DrawableIds.ic_theft_alert;
            default:
                return DrawableIds.ic_low_fuel;
        }
    }

    @NonNull
    @Override
    public FuelHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(LayoutIds.row_fuel_history, parent, false);
        return new FuelHistoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FuelHistoryViewHolder holder, int position) {

        final FuelNotifications fuelNotification = fuelNotifications.get(position);

        // A null entry is skipped, so its recycled views keep whatever they showed before.
        if (fuelNotification != null){
            holder.notificationText.setText(fuelNotification.getNotificationText());
            // formatDate and formatTime parse this string as yyyy-MM-dd HH:mm:ss. If it does not
            // match, the unformatted string is shown instead.
            holder.notificationDate.setText(NotificationAdapter.formatDate(DateUtils.toDateTimeString(fuelNotification.getTimestamp())));
            holder.notificationTime.setText(NotificationAdapter.formatTime(DateUtils.toDateTimeString(fuelNotification.getTimestamp())));
            holder.categoryIcon.setImageResource(iconForCategory(fuelNotification.getCategory()));
        }
    }

    @Override
    public int getItemCount() {
        return fuelNotifications.size();
    }

    /**
     * Ids are just positions, so an item's id changes when it moves in the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    class FuelHistoryViewHolder extends RecyclerView.ViewHolder{
        TextView notificationText;
        TextView notificationTime;
        TextView notificationDate;
        ImageView categoryIcon;

        public FuelHistoryViewHolder(View itemView) {
            super(itemView);

            notificationText = itemView.findViewById(IdResources.notification_text);
            notificationTime = itemView.findViewById(IdResources.notification_time);
            notificationDate = itemView.findViewById(IdResources.notification_date);
            categoryIcon = itemView.findViewById(IdResources.fuel_category);
        }
    }
}
