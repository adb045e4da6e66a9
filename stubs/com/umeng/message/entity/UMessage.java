// Stand-in for Umeng Push's UMessage (not served by any registry): only the members etrip calls.
package com.umeng.message.entity;

public class UMessage {

    /** The custom payload the server sent with the notification. */
    public String custom;
}
