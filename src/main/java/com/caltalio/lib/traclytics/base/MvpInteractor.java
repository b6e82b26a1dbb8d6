package com.caltalio.lib.traclytics.base;

/** The model side of a screen, driven by its presenter. */
public interface MvpInteractor {
}
