/*
 * Empty ApiCallback implementation handed to the install-referral upload call.
 */
package com.caltalio.lib.traclytics.activities

import callbacks.ApiCallback

internal class ReferrerJsonObserver : ApiCallback
