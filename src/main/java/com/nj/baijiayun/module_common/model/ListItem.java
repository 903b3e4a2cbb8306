package com.nj.baijiayun.module_common.model;

/**
 * An item that a list screen shows.
 */
public interface ListItem {
}
