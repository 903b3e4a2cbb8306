/*
 * The share targets that the share dialog's entries map onto.
 */
package com.nj.baijiayun.module_common.constant;

public enum ShareMedia {
    IMG, WX, WXP, QQ, QQZONE
}
