/*
 * Stand-in for the Alibaba Cloud mobile push SDK (com.aliyun.ams.emas.push), which no Maven
 * registry serves. Keeps only what this app uses: the type name, as a list element type in
 * notification.NotificationCache; the stand-in sends no notifications, so it has no members.
 */
package com.aliyun.ams.emas.push.notification;

// b_2 stands for the SDK-internal notification listener type.
public interface b_2 {
}
