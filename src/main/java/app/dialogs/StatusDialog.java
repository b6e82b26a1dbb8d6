/*
 * Shows a status popup that cannot be cancelled, with an icon, a title and a message given to the
 * constructor, and closes through its close icon.
 */
package app.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;

public class StatusDialog extends AlertDialog {

    private String title;
    private String message;
    @DrawableRes
    private int iconRes;

    /**
     * Only stores the values, which onCreate applies to the views when the dialog is first shown.
     */
    public StatusDialog(Context context, String title, String message, int iconRes) {
        super(context);
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(LayoutIds.dialog_status_message, null, false);
        setContentView(view);

        // Stops the back key and outside touches from cancelling, which leaves the close icon as
        // the way to dismiss.
        setCancelable(false);

        view.findViewById(IdResources.iv_close).setOnClickListener(this::onCloseClick);
        ((ImageView) view.findViewById(IdResources.iv_status_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(IdResources.tv_title)).setText(title);
        ((TextView) view.findViewById(IdResources.tv_description)).setText(message);


    }

}
