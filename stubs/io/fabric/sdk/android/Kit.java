package io.fabric.sdk.android;

/**
 * Stand-in for the Fabric SDK's kit type, which is not served.
 */
public abstract class Kit {
}
