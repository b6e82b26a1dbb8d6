package types

import traclytics.api.RequestState

/** What a reminder request came to, with the message its screen shows. */
class ReminderState(val message: String, val requestState: RequestState)
