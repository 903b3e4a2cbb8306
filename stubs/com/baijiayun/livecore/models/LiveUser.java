// Stand-in for the live-class SDK's user model (the SDK's class server is not here).
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;

public interface LiveUser {
    LPConstants.LPUserType getType();
}
