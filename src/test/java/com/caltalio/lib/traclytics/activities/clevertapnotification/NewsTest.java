package com.caltalio.lib.traclytics.activities.clevertapnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.models.clevertap.InAppMessage;
import com.google.android.material.chip.Chip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.databinding.ItemNotificationBinding;
import app.news.InAppMessageAdapter;

/** The news list from the CleverTap inbox messages the home screen hands it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static InAppMessage news(String id, String title, String tag) {
        return new InAppMessage(id, title, title + " in detail", null, new InAppMessage.Media(null), new ArrayList<>(Arrays.asList(tag)));
    }

    private static ItemNotificationBinding row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return ((InAppMessageAdapter.InAppMessageViewHolder) list.findViewHolderForAdapterPosition(position)).getBinding();
    }

    @Test
    public void theNewsAreFilteredByTagLikedSharedAndOpened() {
        ArrayList<InAppMessage> inbox = new ArrayList<>();
        inbox.add(news("n1", "Paddy prices rise", "Crops"));
        inbox.add(news("n2", "New tractor loans", "Finance"));
        inbox.add(news("n3", "Wheat sowing tips", "Crops"));
        Intent intent = new Intent(app, NotificationListActivity.class).putExtra("NEWS_CLEVERTAP", inbox).putExtra("news_tag", "Crops");
        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(IdResources.rv_notifications);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((Chip) screen.findViewById(IdResources.cg_tags).findViewWithTag("Crops")).isChecked());

        ItemNotificationBinding paddy = row(list, 0);
        paddy.likeButton.performClick();
        assertTrue(app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                .getStringSet("key_news_like_set", null).contains("n1"));

        paddy.thumbnailImage.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)); // the picture Glide loads
        paddy.shareButton.performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        paddy.contentView.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(NotificationSingleActivity.class.getName(), open.getComponent().getClassName());
        NotificationSingleActivity single = Robolectric.buildActivity(NotificationSingleActivity.class, open).setup().get();
        assertEquals("Paddy prices rise in detail", ((TextView) single.findViewById(IdResources.tv_message)).getText().toString());

        screen.findViewById(IdResources.cg_tags).findViewWithTag("Finance").performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewsItemWithoutATagIsListed() {
        ArrayList<InAppMessage> inbox = new ArrayList<>();
        inbox.add(new InAppMessage("n4", "Monsoon arrives", "Monsoon arrives in detail", null, new InAppMessage.Media(null), new ArrayList<>()));
        Intent intent = new Intent(app, NotificationListActivity.class).putExtra("NEWS_CLEVERTAP", inbox);
        NotificationListActivity screen = Robolectric.buildActivity(NotificationListActivity.class, intent).setup().get();
        assertEquals(1, ((RecyclerView) screen.findViewById(IdResources.rv_notifications)).getAdapter().getItemCount());
    }
}
