/*
 * Shows notifications from a live Realm collection, each with its message, a formatted date and
 * time, a delete button and, for some entries, an image or video preview. Deletes and count
 * changes are handed to the NotificationListener, and playing a video opens its link with an
 * ACTION_VIEW intent. FuelHistoryAdapter also calls the static formatDate and formatTime helpers,
 * so changing their input pattern affects it too.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.DBModels.NotificationCenter;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.IdResources;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import listeners.NotificationListener;
import logging.Logger;

public class NotificationAdapter extends RealmRecyclerViewAdapter<NotificationCenter, NotificationAdapter.NotificationViewHolder> {

    private NotificationListener listener;
    /**
     * Holds the same collection that is passed to the superclass, typed as RealmResults. The
     * constructor casts data to that type, so any other collection type throws ClassCastException
     * there.
     */
    private RealmResults<NotificationCenter> results;
    private String vehicleId;
    /**
     * Set in onCreateViewHolder and used to start the video intent, so it exists only once at
     * least one row has been created.
     */
    private Context context;

    public NotificationAdapter(@Nullable OrderedRealmCollection<NotificationCenter> data, boolean autoUpdate,
                               boolean updateOnModification, NotificationListener listener, String vehicleId) {
        super(data, autoUpdate, updateOnModification);
        results = (RealmResults<NotificationCenter>)data;
        this.listener = listener;
        this.vehicleId = vehicleId;
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss string into day, full month name and year in the default locale.
     * Null or a string shorter than five characters gives an empty string. A string that fails to
     * parse is returned unchanged after the error is logged.
     */
    public static String formatDate(String date) {
        if (date == null || date.length() < 5) return "";
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault());
        try {
            date = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            Logger.error(e, "Unable to parse");
        }
        return date;
    }

    /**
     * Uses the same input pattern as formatDate and outputs 12-hour time with an AM/PM marker, so
     * 14:05:00 becomes 02:05 PM in an English locale. Only null yields an empty string, and an
     * unparsable string comes back as given.
     */
    public static String formatTime(String date) {
        if (date == null) return "";
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            date = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            Logger.debug("Unable to add time to String Date");
        }
        return date;
    }

    @NonNull
    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutIds.row_single_notification, viewGroup, false);
        return new NotificationAdapter.NotificationViewHolder(v);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    /**
     * Each call also reports the current count for this vehicle to the listener. RecyclerView
     * calls this method often, so the listener hears the count on every layout pass, not only when
     * it changes.
     */
    @Override
    public int getItemCount() {
        listener.onNotificationCountChanged(vehicleId, results.size());
        return results.size();
    }

    private void onDeleteClicked(@NonNull final NotificationCenter notification, View v) {
        listener.onDeleteNotification(notification);
    }

    /**
     * The link is parsed as a URI and opened by whichever app handles ACTION_VIEW for it.
     */
    private void onPlayVideoClicked(@NonNull final NotificationCenter notification, View v){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(notification.getVideoLink()));
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationAdapter.NotificationViewHolder viewHolder, int position) {

        final NotificationCenter notification = getItem(position);

        // isValid filters out an object that has been deleted or whose Realm is closed.
        if (notification != null && notification.isValid()) {
            viewHolder.messageText.setText(notification.getMessage());
            viewHolder.dateText.setText(NotificationAdapter.formatDate(notification.getTimeStamp()));
            viewHolder.timeText.setText(NotificationAdapter.formatTime(notification.getTimeStamp()));
            viewHolder.deleteButton.setOnClickListener(v -> onDeleteClicked(notification, v));

            // Category "4" notifications of type image or video show a preview
            if (notification.getCategory().equals("4") && notification.getMessageType() != null &&
                    (notification.getMessageType().equals("image") || notification.getMessageType().equals("video"))){
                // Picasso loads the preview from imageLink for both images and videos.
                Picasso.get().load(notification.getImageLink()).into(viewHolder.image);

                if (notification.getMessageType().equals("image")) {
                    viewHolder.playArrow.setVisibility(View.GONE);
                    // Clearing the listener matters because holders are recycled. Without it, a
                    // holder that last showed a video would still open that video.
                    viewHolder.imageContainer.setOnClickListener(null);
                } else{
                    viewHolder.playArrow.setVisibility(View.VISIBLE);
                    viewHolder.imageContainer.setOnClickListener(v -> onPlayVideoClicked(notification, v));
                }
                viewHolder.imageContainer.setVisibility(View.VISIBLE);
            }else{
                // Hiding the container also covers recycled holders that last showed a preview.
                viewHolder.imageContainer.setVisibility(View.GONE);
            }

        } else {
            Logger.warn(" Notification Center is null ");
        }
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {

        TextView messageText;
        TextView dateText;
        TextView timeText;
        ImageButton deleteButton;
        ImageView image;
        ImageView playArrow;
        FrameLayout imageContainer;

        NotificationViewHolder(@NonNull View view) {
            super(view);
            messageText = view.findViewById(IdResources.notification_text);
            dateText = view.findViewById(IdResources.notification_date);
            timeText = view.findViewById(IdResources.notification_time);
            deleteButton = view.findViewById(IdResources.notification_delete);
            image = view.findViewById(IdResources.iv_notification);
            imageContainer = view.findViewById(IdResources.container_image_notification);
            playArrow = view.findViewById(IdResources.iv_play_arrow);
            // When the adapter was built with vehicleId "-1", the delete button is hidden on every
            // row.
            if (vehicleId.equals("-1")) {
                deleteButton.setVisibility(View.GONE);
            }
        }
    }
}
