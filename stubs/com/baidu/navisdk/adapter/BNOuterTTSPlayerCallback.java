// Stands in for com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback of the Baidu Navigation SDK
// (not served by any registry): an app's own speech player. The project passes none, so the
// stand-in calls nothing on it.
package com.baidu.navisdk.adapter;

public interface BNOuterTTSPlayerCallback {
}
