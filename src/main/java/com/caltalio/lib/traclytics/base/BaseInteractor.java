package com.caltalio.lib.traclytics.base;

public class BaseInteractor implements MvpInteractor {
}
