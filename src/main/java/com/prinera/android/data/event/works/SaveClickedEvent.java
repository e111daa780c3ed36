package com.prinera.android.data.event.works;

public class SaveClickedEvent {
}
