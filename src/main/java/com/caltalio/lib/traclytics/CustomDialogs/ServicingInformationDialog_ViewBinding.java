/*
 * Connects the view fields of ServicingInformationDialog to the views of its content layout and
 * releases them again. ButterKnife.bind(this) in the dialog's onCreate runs the constructor. Each
 * field is a required lookup by id and type, and unbind nulls all of them and may run only once.
 */
package com.caltalio.lib.traclytics.CustomDialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class ServicingInformationDialog_ViewBinding implements Unbinder {
    private ServicingInformationDialog target;

    @UiThread
    public ServicingInformationDialog_ViewBinding(ServicingInformationDialog target, View source) {
        this.target = target;

        target.servicingInfoContainer = Utils.findRequiredViewAsType(source, IdResources.service_info_container, "field 'servicingInfoContainer'", LinearLayout.class);
        target.recyclerViewMaintainence = Utils.findRequiredViewAsType(source, IdResources.recycler_maintainence, "field 'recyclerViewMaintainence'", RecyclerView.class);
        target.recyclerViewCleaning = Utils.findRequiredViewAsType(source, IdResources.recycler_cleaning, "field 'recyclerViewCleaning'", RecyclerView.class);
        target.recyclerViewReplacement = Utils.findRequiredViewAsType(source, IdResources.recycler_replacement, "field 'recyclerViewReplacement'", RecyclerView.class);
        // A missing id or a view of the wrong type throws here, so binding fails as soon as the
        // dialog is created.
        target.buttonOk = Utils.findRequiredViewAsType(source, IdResources.service_info_ok, "field 'buttonOk'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicingInformationDialog target = this.target;
        // Nulling target before clearing the fields makes a second unbind call throw instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.servicingInfoContainer = null;
        target.recyclerViewMaintainence = null;
        target.recyclerViewCleaning = null;
        target.recyclerViewReplacement = null;
        target.buttonOk = null;
    }
}
