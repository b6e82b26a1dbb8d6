// Stands in for UXCam (com.uxcam:uxcam, not served here): session recording, a device service.
package com.uxcam;

/** Plain stand-in: no session is recorded or sent. */
public class UXCam {
    public static void startWithKey(String appKey) {
    }

    public static void setUserIdentity(String userIdentity) {
    }
}
