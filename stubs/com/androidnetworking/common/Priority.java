// Stands in for Fast Android Networking (com.amitshekhar.android:android-networking, not served here).
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
