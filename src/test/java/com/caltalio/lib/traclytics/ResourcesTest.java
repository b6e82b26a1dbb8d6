package com.caltalio.lib.traclytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.StatusDialog;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pieceClassesHoldTheNumbersOfR() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals(R.id.iv_close, IdResources.iv_close);
        assertEquals(R.layout.dialog_status_message, LayoutIds.dialog_status_message);
        assertEquals(R.string.app_name, StringResourceIds.app_name);
        assertEquals(R.color.colorPrimary, ColorRes.colorPrimary);
        assertEquals(R.drawable.abc_ab_share_pack_mtrl_alpha, app.resources.ids.DrawableIds.abc_ab_share_pack_mtrl_alpha);
        assertEquals(R.layout.activity_order_details_sdk,
                com.caltalio.android.sdk.cointech.R.layout.activity_order_details_sdk);
        assertEquals("dialog_status_message", application.getResources().getResourceEntryName(LayoutIds.dialog_status_message));
        assertEquals("com.caltalio.traclytics.simhademo", application.getPackageName());
    }

    @Test
    public void aBuiltScreenInflatesWithTheAppTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), StyleResourceIds.AppTheme);
        StatusDialog dialog = new StatusDialog(context, "Saved", "The tag is saved", 0);
        dialog.show();
        assertEquals("Saved", ((TextView) dialog.findViewById(IdResources.tv_title)).getText().toString());
        assertEquals("The tag is saved", ((TextView) dialog.findViewById(IdResources.tv_description)).getText().toString());
        assertTrue(dialog.isShowing());
        dialog.findViewById(IdResources.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
