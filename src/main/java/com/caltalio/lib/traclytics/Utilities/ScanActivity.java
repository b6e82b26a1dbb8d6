package com.caltalio.lib.traclytics.Utilities;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Barcode capture activity. It adds nothing to {@link CaptureActivity}.
 */

public class ScanActivity extends CaptureActivity {

}
