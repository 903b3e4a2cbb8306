// Stand-in for the live-class SDK's live room (the SDK's class server is not here).
package com.baijiayun.livecore.context;

import com.baijiayun.livecore.models.LiveUser;

public interface LiveRoom {
    LiveUser getCurrentUser();
}
