/*
 * Group handler contract: onMessage takes JS requests, and onSend returns results to JS.
 */
package com.velbetia.sdk.component;

public interface BaseNative {
    void onSend(int nativeType,String params);

    void onMessage(int nativeType, String params);
}
