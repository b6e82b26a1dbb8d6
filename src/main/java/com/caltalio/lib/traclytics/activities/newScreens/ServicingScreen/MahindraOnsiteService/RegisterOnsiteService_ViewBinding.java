/*
 * Assigns RegisterOnsiteService's four bound view fields by id from a view hierarchy, and clears
 * them again on unbind.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;
import com.google.android.material.textfield.TextInputEditText;

import butterknife.internal.Utils;

public class RegisterOnsiteService_ViewBinding implements Unbinder {
    private RegisterOnsiteService target;

    @UiThread
    public RegisterOnsiteService_ViewBinding(RegisterOnsiteService target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the given type; the string
        // names the field when a required view is not found.
        target.editTextName = Utils.findRequiredViewAsType(source, IdResources.input_name_onsite_reg, "field 'editTextName'", TextInputEditText.class);
        target.editTextNumber = Utils.findRequiredViewAsType(source, IdResources.input_number_onsite_reg, "field 'editTextNumber'", TextInputEditText.class);
        target.editTextSerialNumber = Utils.findRequiredViewAsType(source, IdResources.input_serial_number_onsite_reg, "field 'editTextSerialNumber'", TextInputEditText.class);
        target.registerButton = Utils.findRequiredViewAsType(source, IdResources.register_button, "field 'registerButton'", Button.class);
    }

    /**
     * The first call nulls target and the four fields so the activity holds no views; a second
     * call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterOnsiteService target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextName = null;
        target.editTextNumber = null;
        target.editTextSerialNumber = null;
        target.registerButton = null;
    }
}
