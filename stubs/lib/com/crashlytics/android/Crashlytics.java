// Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a crash-reporting kit: does nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit<Void> {
}
