package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.caltalio.lib.traclytics.IdResources;

import l.a_2;

public class BookService_ViewBinding implements Unbinder {

    private BookService target;


    @UiThread
    public BookService_ViewBinding(BookService target, View source) {
        this.target = target;

        target.editTextServiceDate = a_2.d(source, IdResources.input_select_date, "field 'editTextServiceDate'", EditText.class);
        target.editTextServiceTime = a_2.d(source, IdResources.input_select_time, "field 'editTextServiceTime'", EditText.class);
        target.editTextServiceStation = a_2.d(source, IdResources.input_service_station, "field 'editTextServiceStation'", EditText.class);
        target.editTextCustomerName = a_2.d(source, IdResources.input_customer_name, "field 'editTextCustomerName'", EditText.class);
        target.editTextPhoneNumber = a_2.d(source, IdResources.input_contact_number, "field 'editTextPhoneNumber'", EditText.class);
        target.editTextInputAddress = a_2.d(source, IdResources.input_address, "field 'editTextInputAddress'", EditText.class);
        target.editTextTypeOfService = a_2.d(source, IdResources.input_service_type, "field 'editTextTypeOfService'", EditText.class);
        target.editTextInputSerialNumber = a_2.d(source, IdResources.input_serial_number, "field 'editTextInputSerialNumber'", EditText.class);
        target.editTextRequestDescription = a_2.d(source, IdResources.input_request_desc, "field 'editTextRequestDescription'", EditText.class);
        target.toolbar = a_2.d(source, IdResources.toolbar, "field 'toolbar'", Toolbar.class);
        target.formDescription = a_2.d(source, IdResources.form_description, "field 'formDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookService target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
