// Stand-in for Fabric's io.fabric.sdk.android.Kit: base type of the kits passed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
