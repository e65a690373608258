package com.dalmetix.android.event;

import unnamed.BaseEvent;

/** The account's two-step verification setting changed; the security settings re-read it. */
public class TwoStepVerificationValueUpdatedEvent extends BaseEvent {
}
