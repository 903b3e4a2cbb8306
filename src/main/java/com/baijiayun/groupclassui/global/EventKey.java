package com.baijiayun.groupclassui.global;

/**
 * The router's event keys. SelectMode, LineDrawMode and GraphDrawMode carry the presenter's modes.
 */
public enum EventKey {
    /**
     * A key's name is what the example router records before a value, as in SelectMode=true.
     */
    SelectMode, LineDrawMode, GraphDrawMode, GraphDrawEnable, GraphEraseMode, GraphColorEnable,
    LaserDrawEnable, LaserShowState, DrawTextEnable, DrawTextSizeChange, DrawColorChange,
    DrawColorBgChange, ResetToolbarStatus, CoursewareManageEnable, ToolBox
}
