/* Stand-in for Getui's GTNotificationMessage (com.igexin.sdk), written for this project: a
 * notification push; the stand-in's host sends none, and the app reads nothing from it. */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
