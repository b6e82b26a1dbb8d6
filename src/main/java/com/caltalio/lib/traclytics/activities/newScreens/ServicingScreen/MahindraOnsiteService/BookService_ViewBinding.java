/*
 * Binds eleven views of a BookService target from an inflated layout: nine EditText inputs, a
 * Toolbar and a description TextView. It nulls the same fields on unbind. The constructor either
 * assigns every field or throws. unbind runs once; a second call throws IllegalStateException.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import butterknife.internal.Utils;

public class BookService_ViewBinding implements Unbinder {

    private BookService target;


    @UiThread
    public BookService_ViewBinding(BookService target, View source) {
        // Kept so unbind can null the same fields later.
        this.target = target;

        // Each lookup is required. A missing id or a view of another type throws at bind time with
        // the quoted field name in the message, so the layout ids and these fields must stay in
        // step.
        target.editTextServiceDate = Utils.findRequiredViewAsType(source, IdResources.input_select_date, "field 'editTextServiceDate'", EditText.class);
        target.editTextServiceTime = Utils.findRequiredViewAsType(source, IdResources.input_select_time, "field 'editTextServiceTime'", EditText.class);
        target.editTextServiceStation = Utils.findRequiredViewAsType(source, IdResources.input_service_station, "field 'editTextServiceStation'", EditText.class);
        target.editTextCustomerName = Utils.findRequiredViewAsType(source, IdResources.input_customer_name, "field 'editTextCustomerName'", EditText.class);
        target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, IdResources.input_contact_number, "field 'editTextPhoneNumber'", EditText.class);
        target.editTextInputAddress = Utils.findRequiredViewAsType(source, IdResources.input_address, "field 'editTextInputAddress'", EditText.class);
        target.editTextTypeOfService = Utils.findRequiredViewAsType(source, IdResources.input_service_type, "field 'editTextTypeOfService'", EditText.class);
        target.editTextInputSerialNumber = Utils.findRequiredViewAsType(source, IdResources.input_serial_number, "field 'editTextInputSerialNumber'", EditText.class);
        target.editTextRequestDescription = Utils.findRequiredViewAsType(source, IdResources.input_request_desc, "field 'editTextRequestDescription'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
        target.formDescription = Utils.findRequiredViewAsType(source, IdResources.form_description, "field 'formDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookService target = this.target;
        // target is cleared before the fields, so a repeated call fails here rather than touching
        // a released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; a view added to the constructor must
        // also be added to this list.
        target.editTextServiceDate = null;
        target.editTextServiceTime = null;
        target.editTextServiceStation = null;
        target.editTextCustomerName = null;
        target.editTextPhoneNumber = null;
        target.editTextInputAddress = null;
        target.editTextTypeOfService = null;
        target.editTextInputSerialNumber = null;
        target.editTextRequestDescription = null;
        target.toolbar = null;
        target.formDescription = null;
    }
}
