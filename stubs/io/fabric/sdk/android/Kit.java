// Stand-in for Fabric's Kit: the type of the crash-reporting kit that Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
