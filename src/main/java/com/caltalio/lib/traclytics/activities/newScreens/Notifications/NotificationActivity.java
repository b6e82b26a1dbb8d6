package com.caltalio.lib.traclytics.activities.newScreens.Notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.DBModels.NotificationCenter;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.base.BaseActivity2;

import api.AppConstants;
import app.data.NotificationRepository;
import app.notifications.NotificationView;
import app.notifications.NotificationPresenter;
import app.notifications.NotificationSource;
import app.ui.adapters.NotificationAdapter;
import butterknife.ButterKnife;
import io.realm.Realm;
import listeners.NotificationListener;

/**
 * The selected tractor's alerts from Realm NotificationCenter, by category (security, activity, health,
 * subscription, other): each with its count, its list (a row deletes one alert) and a button deleting them all.
 * Opening the screen marks the alerts seen; a push that arrives meanwhile updates the counts.
 */
public class NotificationActivity extends BaseActivity2 implements NotificationListener {

    public interface CountUpdateListener {
        void onCountUpdate(String category);
    }

    public static CountUpdateListener countUpdateListener;

    private static final String[] CATEGORIES = {"0", "1", "2", "3", "4"};
    private static final int[] HEADINGS = {R.string.security_notifications_category_heading,
            R.string.activity_notifications_category_heading, R.string.health_notification_category_heading,
            R.string.subscription_notifications_category_heading, R.string.other_notification_heading};

    View securityNotifications, activityNotifications, healthNotifications, renewSubscriptionNotifications,
            otherNotifications, insightsView, mainContainer;
    RelativeLayout expandedInsights, collapsedInsights;
    CardView cardViewExpandedInsights;
    ImageButton cancelExpandedInsights, cancelCollapsedInsights;
    TextView expandedCardHeading, collapsedCardHeading, notRecevingNotifs;
    Realm realm;
    NotificationPresenter<NotificationView, NotificationSource> presenter;

    private NotificationRepository repository;
    private View[] sections;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_notification_new);
        ButterKnife.bind(this);
        if (realm == null) realm = Realm.getDefaultInstance();
        repository = new NotificationRepository(realm);
        insightsView.setVisibility(View.GONE);
        sections = new View[]{securityNotifications, activityNotifications, healthNotifications,
                renewSubscriptionNotifications, otherNotifications};
        for (int i = 0; i < sections.length; i++) {
            String category = CATEGORIES[i];
            View section = sections[i];
            ((TextView) section.findViewById(IdResources.notification_category_name)).setText(HEADINGS[i]);
            RecyclerView list = section.findViewById(IdResources.notification_recycler_view_category);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new NotificationAdapter(repository.getNotifications(AppConstants.SELECTED_DEVICE_PK, category),
                    true, true, this, String.valueOf(AppConstants.SELECTED_DEVICE_PK)));
            section.findViewById(IdResources.notification_heading_card).setOnClickListener(v ->
                    list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
            section.findViewById(IdResources.delete_all_notifs_under_category).setOnClickListener(v -> {
                repository.deleteCategory(category);
                refresh();
            });
        }
        getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit()
                .putBoolean("new_notification", false).apply();
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        countUpdateListener = category -> runOnUiThread(this::refresh);
    }

    @Override
    protected void onPause() {
        countUpdateListener = null;
        super.onPause();
    }

    private void refresh() {
        int total = 0;
        for (int i = 0; i < sections.length; i++) {
            int count = repository.countNotifications(AppConstants.SELECTED_DEVICE_PK, CATEGORIES[i]);
            total += count;
            ((TextView) sections[i].findViewById(IdResources.notification_category_count)).setText(String.valueOf(count));
            ((RecyclerView) sections[i].findViewById(IdResources.notification_recycler_view_category)).getAdapter().notifyDataSetChanged();
        }
        notRecevingNotifs.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNotificationCountChanged(String vehicleId, int count) {
    }

    @Override
    public void onDeleteNotification(NotificationCenter notification) {
        realm.executeTransaction(r -> notification.deleteFromRealm());
        refresh();
    }
}
